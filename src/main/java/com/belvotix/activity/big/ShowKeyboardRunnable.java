/*
 * Toggles the soft keyboard for SearchBigActivity with the HIDE_NOT_ALWAYS flag, then makes
 * searchEdit focusable.
 */
package com.belvotix.activity.big;

import android.view.inputmethod.InputMethodManager;

class ShowKeyboardRunnable implements Runnable {
    final SearchBigActivity activity;

    ShowKeyboardRunnable(SearchBigActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.inputManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        activity.searchEdit.setFocusable(true);
    }
}
