/*
 * Toggles the soft keyboard through VerifyCodeFragment's inputMethodManager once
 * VerifyCodeFocusListener's post fires. When the keyboard is open, the toggle hides it.
 */
package com.belvotix.activity.login;

import android.view.inputmethod.InputMethodManager;

class VerifyCodeFocusRunnable implements Runnable {


    final VerifyCodeFocusListener focusListener;

    VerifyCodeFocusRunnable(VerifyCodeFocusListener focusListener) {

        this.focusListener = focusListener;
    }

    @Override
    public void run() {
        focusListener.verifyCodeFragment.inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }
}
