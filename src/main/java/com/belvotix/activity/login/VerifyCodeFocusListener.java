/*
 * When a VerifyCodeFragment view gains focus, posts VerifyCodeFocusRunnable 100 ms later on a new
 * Handler bound to the current thread. Losing focus does nothing.
 */
package com.belvotix.activity.login;

import android.os.Handler;
import android.view.View;

class VerifyCodeFocusListener implements View.OnFocusChangeListener {

    final VerifyCodeFragment verifyCodeFragment;

    VerifyCodeFocusListener(VerifyCodeFragment verifyCodeFragment) {
        this.verifyCodeFragment = verifyCodeFragment;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // 此处为得到焦点时的处理内容
        if (hasFocus) {
            new Handler().postDelayed(new VerifyCodeFocusRunnable(this), 100);
        }
    }
}
