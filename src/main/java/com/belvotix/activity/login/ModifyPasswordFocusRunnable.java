/*
 * Toggles the soft keyboard through ModifyPasswordFragment's inputMethodManager, reached via the
 * listener, once the 100 ms post fires. If the keyboard is already up, the toggle hides it
 * instead.
 */
package com.belvotix.activity.login;

import android.view.inputmethod.InputMethodManager;

class ModifyPasswordFocusRunnable implements Runnable {


    final ModifyPasswordFocusListener focusListener;

    ModifyPasswordFocusRunnable(ModifyPasswordFocusListener modifyPasswordFocusListener) {

        this.focusListener = modifyPasswordFocusListener;
    }

    @Override
    public void run() {
        focusListener.modifyPasswordFragment.inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }
}
