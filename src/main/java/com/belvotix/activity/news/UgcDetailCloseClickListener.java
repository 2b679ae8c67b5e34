/*
 * Click handler that closes the Ugc_Detail screen by calling finish on the activity it holds.
 */
package com.belvotix.activity.news;

import android.view.View;

/**
 * 页面关闭事件监听器
 */
class UgcDetailCloseClickListener implements View.OnClickListener {
    final Ugc_Detail ugc;

    UgcDetailCloseClickListener(Ugc_Detail detail) {
        this.ugc = detail;
    }

    @Override
    public void onClick(View v) {
        ugc.finish();
    }
}
