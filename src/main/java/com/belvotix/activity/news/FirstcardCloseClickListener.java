/*
 * Click handler that closes the Friends_Firstcard screen by calling finish on the activity passed
 * to its constructor.
 */
package com.belvotix.activity.news;

import android.view.View;

/**
 * 页面关闭事件监听器
 */
class FirstcardCloseClickListener implements View.OnClickListener {
    final Friends_Firstcard firstcard;

    FirstcardCloseClickListener(Friends_Firstcard firstcard) {
        this.firstcard = firstcard;
    }

    @Override
    public void onClick(View v) {
        firstcard.finish();
    }
}
