/*
 * Asks for the soft keyboard on SetPasswordFragment's passwordInput, using the InputMethodManager
 * from the view's context, with flag 0 for an explicit show. When scheduled on a Timer, it runs on
 * the timer's thread.
 */
package com.belvotix.activity.login;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import java.util.TimerTask;

class ShowSetPasswordInputTask extends TimerTask {

    final SetPasswordFragment setPasswordFragment;

    ShowSetPasswordInputTask(SetPasswordFragment setPasswordFragment) {
        this.setPasswordFragment = setPasswordFragment;
    }

    @Override
    public void run() {
        InputMethodManager imm = (InputMethodManager) setPasswordFragment.passwordInput.getContext().getSystemService(
                Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(setPasswordFragment.passwordInput, 0);
    }
}
