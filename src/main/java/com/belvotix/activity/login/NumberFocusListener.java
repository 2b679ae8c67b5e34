/*
 * Posts NumberFocusRunnable 100 ms after a NumberFragment view gains focus, using a new Handler on
 * the calling thread. Losing focus is ignored.
 */
package com.belvotix.activity.login;

import android.os.Handler;
import android.view.View;

class NumberFocusListener implements View.OnFocusChangeListener {

    final NumberFragment numberFragment;

    NumberFocusListener(NumberFragment numberFragment) {
        this.numberFragment = numberFragment;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // 此处为得到焦点时的处理内容
        if (hasFocus) {
            new Handler().postDelayed(new NumberFocusRunnable(this), 100);
        }
    }
}
