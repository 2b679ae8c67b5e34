/*
 * Posts PasswordFocusRunnable on a new Handler 100 ms after a PasswordFragment view gains focus.
 * It does nothing when focus is lost.
 */
package com.belvotix.activity.login;

import android.os.Handler;
import android.view.View;

class PasswordFocusListener2 implements View.OnFocusChangeListener {

    final PasswordFragment passwordFragment;

    PasswordFocusListener2(PasswordFragment passwordFragment) {
        this.passwordFragment = passwordFragment;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // 此处为得到焦点时的处理内容
        if (hasFocus) {
            new Handler().postDelayed(new PasswordFocusRunnable(this), 100);
        }
    }
}
