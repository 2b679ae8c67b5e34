/*
 * Opens the soft keyboard for FinishFragment's nameInput, taking the InputMethodManager from that
 * view's own context. When scheduled on a java.util.Timer, run executes on that timer's thread.
 */
package com.belvotix.activity.login;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import java.util.TimerTask;

class ShowFinishInputTask extends TimerTask {

    final FinishFragment finishFragment;

    ShowFinishInputTask(FinishFragment finishFragment) {
        this.finishFragment = finishFragment;
    }

    @Override
    public void run() {
        InputMethodManager imm = (InputMethodManager) finishFragment.nameInput.getContext().getSystemService(
                Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(finishFragment.nameInput, 0);
    }
}
