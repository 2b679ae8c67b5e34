/*
 * Asks the InputMethodManager, taken from passwordInput's own context, to show the keyboard for
 * ModifyPasswordFragment's passwordInput. Flag 0 makes an explicit request. When scheduled on a
 * Timer, this runs on the timer's thread, not the UI thread.
 */
package com.belvotix.activity.login;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import java.util.TimerTask;

class ShowModifyPasswordInputTask extends TimerTask {

    final ModifyPasswordFragment modifyPasswordFragment;

    ShowModifyPasswordInputTask(ModifyPasswordFragment modifyPasswordFragment) {
        this.modifyPasswordFragment = modifyPasswordFragment;
    }

    @Override
    public void run() {
        InputMethodManager imm = (InputMethodManager) modifyPasswordFragment.passwordInput.getContext().getSystemService(
                Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(modifyPasswordFragment.passwordInput, 0);
    }
}
