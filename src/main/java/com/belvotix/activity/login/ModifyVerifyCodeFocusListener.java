/*
 * On focus gain in a ModifyVerifyCodeFragment view, posts ModifyVerifyCodeFocusRunnable on a new
 * Handler after 100 ms to toggle the soft keyboard. Losing focus posts nothing.
 */
package com.belvotix.activity.login;

import android.os.Handler;
import android.view.View;

class ModifyVerifyCodeFocusListener implements View.OnFocusChangeListener {

    final ModifyVerifyCodeFragment modifyVerifyCodeFragment;

    ModifyVerifyCodeFocusListener(ModifyVerifyCodeFragment modifyVerifyCodeFragment) {
        this.modifyVerifyCodeFragment = modifyVerifyCodeFragment;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // 此处为得到焦点时的处理内容
        if (hasFocus) {
            new Handler().postDelayed(new ModifyVerifyCodeFocusRunnable(this), 100);
        }
    }
}
