package com.belvotix.activity.news;

import android.widget.ListView;

import com.belvotix.ui.pullrefreshview.PullRefreshListener;
import com.belvotix.ui.pullrefreshview.PullRefreshView;

/**
 * 上下拉刷新事件监听
 */
class NoticeRefreshListener implements PullRefreshListener<ListView> {
    final Friends_Notice notice;

    NoticeRefreshListener(Friends_Notice notice) {
        this.notice = notice;
    }

    @Override
    public void onRefresh(PullRefreshView<ListView> refreshView) {
        // Refresh restarts from id "0" with mode 1.
        notice.loadNotices("0", 1);
    }

    @Override
    public void onLoadMore(PullRefreshView<ListView> refreshView) {
        // Load more continues from the last notice's id with mode 2; an empty list loads from
        // the start instead.
        if (notice.notices.isEmpty()) {
            notice.loadNotices("0", 1);
            return;
        }
        notice.loadNotices(notice.notices.get(notice.notices.size() - 1).id, 2);
    }
}
