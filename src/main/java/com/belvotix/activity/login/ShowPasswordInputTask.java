/*
 * Shows the keyboard for PasswordFragment's passwordInput, getting the InputMethodManager from
 * that view's context. Flag 0 is an explicit request. When scheduled on a java.util.Timer, run
 * executes on that timer's thread.
 */
package com.belvotix.activity.login;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import java.util.TimerTask;

class ShowPasswordInputTask extends TimerTask {

    final PasswordFragment passwordFragment;

    ShowPasswordInputTask(PasswordFragment passwordFragment) {
        this.passwordFragment = passwordFragment;
    }

    @Override
    public void run() {
        InputMethodManager imm = (InputMethodManager) passwordFragment.passwordInput.getContext().getSystemService(
                Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(passwordFragment.passwordInput, 0);
    }
}
