/*
 * Runnable that toggles the soft keyboard through FinishActivity's inputMethodManager and then
 * makes FinishActivity's nameInput focusable.
 */
package com.belvotix.activity.login;

import android.view.inputmethod.InputMethodManager;

class ShowKeyboardRunnable implements Runnable {
	final FinishActivity activity;

	ShowKeyboardRunnable(FinishActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.inputMethodManager.toggleSoftInput(0,
				InputMethodManager.HIDE_NOT_ALWAYS);
		activity.nameInput.setFocusable(true);
	}
}
