/*
 * Toggles the soft keyboard through ChangeNameActivity's input method manager and makes its name
 * input focusable; both activity fields must already be initialized when it runs.
 */
package com.belvotix.activity.myinfo;

import android.view.inputmethod.InputMethodManager;

class NameFocusRunnable implements Runnable {

    final ChangeNameActivity activity;

    NameFocusRunnable(ChangeNameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        activity.nameInput.setFocusable(true);
    }
}
