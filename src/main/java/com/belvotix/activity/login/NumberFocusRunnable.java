/*
 * Toggles the soft keyboard through NumberFragment's inputMethodManager once NumberFocusListener's
 * delayed post runs. A toggle hides a keyboard that is already open.
 */
package com.belvotix.activity.login;

import android.view.inputmethod.InputMethodManager;

class NumberFocusRunnable implements Runnable {


    final NumberFocusListener focusListener;

    NumberFocusRunnable(NumberFocusListener focusListener) {

        this.focusListener = focusListener;
    }

    @Override
    public void run() {
        focusListener.numberFragment.inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }
}
