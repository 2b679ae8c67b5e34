/*
 * Shows the keyboard for VerifyCodeFragment's codeInput through the InputMethodManager of that
 * view's context, with flag 0 for an explicit request. When scheduled on a java.util.Timer, it
 * runs on the timer's thread.
 */
package com.belvotix.activity.login;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import java.util.TimerTask;

class ShowVerifyCodeInputTask extends TimerTask {

    final VerifyCodeFragment verifyCodeFragment;

    ShowVerifyCodeInputTask(VerifyCodeFragment verifyCodeFragment) {
        this.verifyCodeFragment = verifyCodeFragment;
    }

    @Override
    public void run() {
        InputMethodManager imm = (InputMethodManager) verifyCodeFragment.codeInput.getContext().getSystemService(
                Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(verifyCodeFragment.codeInput, 0);
    }
}
