/*
 * Shows the soft keyboard for ModifyVerifyCodeFragment's codeInput, using the InputMethodManager
 * from that view's context. Flag 0 asks for an explicit show. When scheduled on a java.util.Timer,
 * it runs on the timer's thread.
 */
package com.belvotix.activity.login;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import java.util.TimerTask;

class ShowModifyVerifyCodeInputTask extends TimerTask {

    final ModifyVerifyCodeFragment modifyVerifyCodeFragment;

    ShowModifyVerifyCodeInputTask(ModifyVerifyCodeFragment modifyVerifyCodeFragment) {
        this.modifyVerifyCodeFragment = modifyVerifyCodeFragment;
    }

    @Override
    public void run() {
        InputMethodManager imm = (InputMethodManager) modifyVerifyCodeFragment.codeInput.getContext().getSystemService(
                Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(modifyVerifyCodeFragment.codeInput, 0);
    }
}
