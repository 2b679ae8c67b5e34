/*
 * Click handler that closes the Friends_New screen by calling finish on the activity it holds.
 */
package com.belvotix.activity.news;

import android.view.View;

/**
 * 页面关闭事件监听器
 */
class NewCloseClickListener implements View.OnClickListener {
    final Friends_New newFriends;

    NewCloseClickListener(Friends_New friends) {
        this.newFriends = friends;
    }

    @Override
    public void onClick(View v) {
        newFriends.finish();
    }
}
