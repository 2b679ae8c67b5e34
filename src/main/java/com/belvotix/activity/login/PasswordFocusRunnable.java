/*
 * When the 100 ms post fires, toggles the keyboard through PasswordFragment's inputMethodManager,
 * reached via PasswordFocusListener2. A keyboard that is already open gets hidden.
 */
package com.belvotix.activity.login;

import android.view.inputmethod.InputMethodManager;

class PasswordFocusRunnable implements Runnable {


    final PasswordFocusListener2 focusListener;

    PasswordFocusRunnable(PasswordFocusListener2 focusListener) {

        this.focusListener = focusListener;
    }

    @Override
    public void run() {
        focusListener.passwordFragment.inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }
}
