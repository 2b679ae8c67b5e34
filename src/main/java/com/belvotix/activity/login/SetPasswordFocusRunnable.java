/*
 * Toggles the keyboard through SetPasswordFragment's inputMethodManager after
 * SetPasswordFocusListener's 100 ms delay. If the keyboard is already open, the toggle hides it.
 */
package com.belvotix.activity.login;

import android.view.inputmethod.InputMethodManager;

class SetPasswordFocusRunnable implements Runnable {


    final SetPasswordFocusListener focusListener;

    SetPasswordFocusRunnable(SetPasswordFocusListener focusListener) {

        this.focusListener = focusListener;
    }

    @Override
    public void run() {
        focusListener.setPasswordFragment.inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }
}
