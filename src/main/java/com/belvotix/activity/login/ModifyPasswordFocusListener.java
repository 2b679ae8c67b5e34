/*
 * Watches a ModifyPasswordFragment view. On focus gain it posts ModifyPasswordFocusRunnable 100 ms
 * later on a new Handler, which toggles the soft keyboard; losing focus does nothing.
 */
package com.belvotix.activity.login;

import android.os.Handler;
import android.view.View;

class ModifyPasswordFocusListener implements View.OnFocusChangeListener {

    final ModifyPasswordFragment modifyPasswordFragment;

    ModifyPasswordFocusListener(ModifyPasswordFragment modifyPasswordFragment) {
        this.modifyPasswordFragment = modifyPasswordFragment;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // 此处为得到焦点时的处理内容
        if (hasFocus) {
            new Handler().postDelayed(new ModifyPasswordFocusRunnable(this), 100);
        }
    }
}
