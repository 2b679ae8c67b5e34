/*
 * Click handler that closes the Friends_Notice screen by calling finish on the activity it holds.
 */
package com.belvotix.activity.news;

import android.view.View;

/**
 * 页面关闭事件监听器
 */
class NoticeCloseClickListener implements View.OnClickListener {
    final Friends_Notice notice;

    NoticeCloseClickListener(Friends_Notice notice) {
        this.notice = notice;
    }

    @Override
    public void onClick(View v) {
        notice.finish();
    }
}
