/*
 * Click handler that closes the Friends_Comments screen by calling finish on the activity passed
 * to its constructor.
 */
package com.belvotix.activity.news;

import android.view.View;

/**
 * 页面关闭事件监听器
 */
class CommentsCloseClickListener implements View.OnClickListener {
    final Friends_Comments comments;

    CommentsCloseClickListener(Friends_Comments comments) {
        this.comments = comments;
    }

    @Override
    public void onClick(View v) {
        comments.finish();
    }
}
