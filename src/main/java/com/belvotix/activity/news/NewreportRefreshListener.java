/*
 * Pull-to-refresh listener for Friends_Newreport whose refresh and load-more callbacks are both
 * empty, so neither gesture loads anything; it only keeps the activity reference.
 */
package com.belvotix.activity.news;

import android.widget.ListView;

import com.belvotix.ui.pullrefreshview.PullRefreshListener;
import com.belvotix.ui.pullrefreshview.PullRefreshView;

/**
 * 上下拉刷新事件监听
 */
class NewreportRefreshListener implements PullRefreshListener<ListView> {
    final Friends_Newreport newreport;

    NewreportRefreshListener(Friends_Newreport newreport) {
        this.newreport = newreport;
    }

    @Override
    public void onRefresh(PullRefreshView<ListView> refreshView) {

    }

    @Override
    public void onLoadMore(PullRefreshView<ListView> refreshView) {

    }
}
