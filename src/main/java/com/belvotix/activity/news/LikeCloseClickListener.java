/*
 * Click handler that closes the Friends_Like screen by calling finish on the held activity.
 */
package com.belvotix.activity.news;

import android.view.View;

/**
 * 页面关闭事件监听器
 */
class LikeCloseClickListener implements View.OnClickListener {
    final Friends_Like like;

    LikeCloseClickListener(Friends_Like like) {
        this.like = like;
    }

    @Override
    public void onClick(View v) {
        like.finish();
    }
}
