/*
 * Posts SetPasswordFocusRunnable on a new Handler 100 ms after a SetPasswordFragment view gains
 * focus, so that the soft keyboard toggles.
 */
package com.belvotix.activity.login;

import android.os.Handler;
import android.util.Log;
import android.view.View;

class SetPasswordFocusListener implements View.OnFocusChangeListener {

    final SetPasswordFragment setPasswordFragment;

    SetPasswordFocusListener(SetPasswordFragment setPasswordFragment) {
        this.setPasswordFragment = setPasswordFragment;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Logs on every focus change, whether focus is gained or lost.
        Log.e("TEST", "进来了吗？ ----");
        // 此处为得到焦点时的处理内容
        if (hasFocus) {
            new Handler().postDelayed(new SetPasswordFocusRunnable(this), 100);
        }
    }
}
