/*
 * Click handler that closes the Review_Detail screen by calling finish on the activity passed to
 * its constructor.
 */
package com.belvotix.activity.news;

import android.view.View;

/**
 * 页面关闭事件监听器
 */
class ReviewDetailCloseClickListener implements View.OnClickListener {
    final Review_Detail detail;

    ReviewDetailCloseClickListener(Review_Detail detail) {
        this.detail = detail;
    }

    @Override
    public void onClick(View v) {
        detail.finish();
    }
}
