/*
 * Pull-to-refresh listener for Friends_Searchfor whose refresh and load-more callbacks are both
 * empty, so neither gesture loads anything; it only holds the activity reference.
 */
package com.belvotix.activity.news;

import android.widget.ListView;

import com.belvotix.ui.pullrefreshview.PullRefreshListener;
import com.belvotix.ui.pullrefreshview.PullRefreshView;

/**
 * 上下拉刷新事件监听
 */
class SearchforRefreshListener implements PullRefreshListener<ListView> {
    final Friends_Searchfor searchfor;

    SearchforRefreshListener(Friends_Searchfor searchfor) {
        this.searchfor = searchfor;
    }

    @Override
    public void onRefresh(PullRefreshView<ListView> refreshView) {
    }

    @Override
    public void onLoadMore(PullRefreshView<ListView> refreshView) {
    }
}
