/*
 * Timer task that toggles the soft keyboard for AddTopicActivity. It runs on the timer's thread
 * after whatever delay it was scheduled with.
 */
package com.belvotix.activity.publish;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import java.util.TimerTask;

class ShowKeyboardTask extends TimerTask {

    final AddTopicActivity activity;

    ShowKeyboardTask(AddTopicActivity arg0) {
        super();
        this.activity = arg0;
    }

    @Override
    public void run() {
        ((InputMethodManager) activity
                .getSystemService(Context.INPUT_METHOD_SERVICE))
                .toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

}
