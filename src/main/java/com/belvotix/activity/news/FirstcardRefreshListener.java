/*
 * Pull-to-refresh handler for Friends_Firstcard that only reacts to load more; a pull-down refresh
 * does nothing.
 */
package com.belvotix.activity.news;

import android.widget.ListView;

import com.belvotix.ui.pullrefreshview.PullRefreshListener;
import com.belvotix.ui.pullrefreshview.PullRefreshView;

/**
 * 上下拉刷新事件监听
 */
class FirstcardRefreshListener implements PullRefreshListener<ListView> {
    final Friends_Firstcard firstcard;

    FirstcardRefreshListener(Friends_Firstcard firstcard) {
        this.firstcard = firstcard;
    }

    @Override
    public void onRefresh(PullRefreshView<ListView> refreshView) {
    }

    /**
     * Load more pages from the rec_id of the last entry in firstcard.cards and passes false as the
     * append flag.
     */
    @Override
    public void onLoadMore(PullRefreshView<ListView> refreshView) {
        // 加载更多
        firstcard.loadFirstcard(firstcard.cards.get(firstcard.cards.size() - 1).rec_id, false);
    }

}
