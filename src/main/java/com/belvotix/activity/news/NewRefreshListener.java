/*
 * Pull-to-refresh listener for Friends_New whose refresh and load-more callbacks are both empty,
 * so neither gesture loads anything; it only keeps a reference to the activity.
 */
package com.belvotix.activity.news;

import android.widget.ListView;

import com.belvotix.ui.pullrefreshview.PullRefreshListener;
import com.belvotix.ui.pullrefreshview.PullRefreshView;

/**
 * 上下拉刷新事件监听
 */
class NewRefreshListener implements PullRefreshListener<ListView> {
    final Friends_New newFriends;

    NewRefreshListener(Friends_New friends) {
        this.newFriends = friends;
    }

    @Override
    public void onRefresh(PullRefreshView<ListView> refreshView) {

    }

    @Override
    public void onLoadMore(PullRefreshView<ListView> refreshView) {

    }
}
