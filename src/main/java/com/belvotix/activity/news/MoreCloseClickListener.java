/*
 * Click handler that closes the Friends_More screen by calling finish on the held activity.
 */
package com.belvotix.activity.news;

import android.view.View;

/**
 * 页面关闭事件监听器
 */
class MoreCloseClickListener implements View.OnClickListener {
    final Friends_More more;

    MoreCloseClickListener(Friends_More more) {
        this.more = more;
    }

    @Override
    public void onClick(View v) {
        more.finish();
    }
}
