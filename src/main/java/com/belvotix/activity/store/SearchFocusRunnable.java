/*
 * Runnable that toggles the soft keyboard through the search activity's InputMethodManager and
 * then makes the search field focusable.
 */
package com.belvotix.activity.store;

import android.view.inputmethod.InputMethodManager;

class SearchFocusRunnable implements Runnable {

	final StoreSearchActivity activity;
	
	SearchFocusRunnable(StoreSearchActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void run() {
		activity.inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
		activity.searchInput.setFocusable(true);
	}
}
