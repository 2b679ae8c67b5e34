/*
 * Click handler that closes the Friends_Newreport screen by calling finish on the activity passed
 * in.
 */
package com.belvotix.activity.news;

import android.view.View;

/**
 * 页面关闭事件监听器
 */
class NewreportCloseClickListener implements View.OnClickListener {
    final Friends_Newreport newreport;

    NewreportCloseClickListener(Friends_Newreport newreport) {
        this.newreport = newreport;
    }

    @Override
    public void onClick(View v) {
        newreport.finish();
    }
}
