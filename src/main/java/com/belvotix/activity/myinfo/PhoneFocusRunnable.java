/*
 * Toggles the soft keyboard through BinDingPhoneActivity's input method manager and makes its
 * phone input focusable; both activity fields must already be initialized when it runs.
 */
package com.belvotix.activity.myinfo;

import android.view.inputmethod.InputMethodManager;

class PhoneFocusRunnable implements Runnable {

    final BinDingPhoneActivity activity;

    PhoneFocusRunnable(BinDingPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        activity.phoneInput.setFocusable(true);
    }
}
