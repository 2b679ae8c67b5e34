/*
 * Toggles the soft keyboard through the ChangeDescriptionActivity's input method manager and makes
 * its description input focusable; both activity fields must already be initialized when it runs.
 */
package com.belvotix.activity.myinfo;

import android.view.inputmethod.InputMethodManager;

class DescriptionFocusRunnable implements Runnable {

    final ChangeDescriptionActivity activity;

    DescriptionFocusRunnable(ChangeDescriptionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        activity.descriptionInput.setFocusable(true);
    }
}
