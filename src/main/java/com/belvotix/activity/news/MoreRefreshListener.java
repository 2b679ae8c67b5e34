/*
 * Pull-to-refresh handler for Friends_More; only load more does anything.
 */
package com.belvotix.activity.news;

import android.widget.ListView;

import com.belvotix.AppGlobals;
import com.belvotix.ui.pullrefreshview.PullRefreshListener;
import com.belvotix.ui.pullrefreshview.PullRefreshView;

/**
 * 上下拉刷新事件监听
 */
class MoreRefreshListener implements PullRefreshListener<ListView> {
    final Friends_More more;

    MoreRefreshListener(Friends_More more) {
        this.more = more;
    }

    @Override
    public void onRefresh(PullRefreshView<ListView> refreshView) {

    }

    @Override
    public void onLoadMore(PullRefreshView<ListView> refreshView) {
        // 加载更多
        if (more.users.isEmpty()) {
            // Without a last user there is no rec_id to page from, so nothing is loaded.
            return;
        }
        // Pages for AppGlobals.userId from the rec_id of the last loaded user, passing false as
        // the append flag.
        more.loadMore(AppGlobals.userId, more.users
                .get(more.users.size() - 1).rec_id, false);
    }
}
