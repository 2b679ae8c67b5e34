/*
 * Runs after FinishFocusListener's 100 ms delay and toggles the keyboard through the
 * FinishFragment's inputMethodManager, reached via the listener. Because it is a toggle, a
 * keyboard that is already open gets hidden.
 */
package com.belvotix.activity.login;

import android.view.inputmethod.InputMethodManager;

class FinishFocusRunnable implements Runnable {


    final FinishFocusListener focusListener;

    FinishFocusRunnable(FinishFocusListener focusListener) {

        this.focusListener = focusListener;
    }

    @Override
    public void run() {
        focusListener.finishFragment.inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }
}
