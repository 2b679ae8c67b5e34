/*
 * Fires after the 100 ms post from ModifyVerifyCodeFocusListener and toggles the keyboard through
 * the fragment's inputMethodManager. An open keyboard is hidden rather than shown.
 */
package com.belvotix.activity.login;

import android.view.inputmethod.InputMethodManager;

class ModifyVerifyCodeFocusRunnable implements Runnable {


    final ModifyVerifyCodeFocusListener focusListener;

    ModifyVerifyCodeFocusRunnable(ModifyVerifyCodeFocusListener focusListener) {

        this.focusListener = focusListener;
    }

    @Override
    public void run() {
        focusListener.modifyVerifyCodeFragment.inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }
}
