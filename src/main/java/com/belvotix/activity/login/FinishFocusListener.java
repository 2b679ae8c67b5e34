/*
 * When a FinishFragment view gains focus, waits 100 ms on a new Handler and then runs
 * FinishFocusRunnable, which toggles the soft keyboard. Losing focus is ignored.
 */
package com.belvotix.activity.login;

import android.os.Handler;
import android.view.View;

class FinishFocusListener implements View.OnFocusChangeListener {

    final FinishFragment finishFragment;

    FinishFocusListener(FinishFragment finishFragment) {
        this.finishFragment = finishFragment;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // 此处为得到焦点时的处理内容
        if (hasFocus) {
            new Handler().postDelayed(new FinishFocusRunnable(this), 100);
        }
    }
}
