/*
 * Requests the soft keyboard for NumberFragment's phoneInput through the InputMethodManager of
 * that view's context, with flag 0 for an explicit show. When run by a Timer, this executes on the
 * timer's thread.
 */
package com.belvotix.activity.login;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import java.util.TimerTask;

class ShowNumberInputTask extends TimerTask {

    final NumberFragment numberFragment;

    ShowNumberInputTask(NumberFragment numberFragment) {
        this.numberFragment = numberFragment;
    }

    @Override
    public void run() {
        InputMethodManager imm = (InputMethodManager) numberFragment.phoneInput.getContext().getSystemService(
                Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(numberFragment.phoneInput, 0);
    }
}
