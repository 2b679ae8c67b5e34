package com.belvotix.activity.news;

import android.widget.ListView;

import com.belvotix.ui.pullrefreshview.PullRefreshListener;
import com.belvotix.ui.pullrefreshview.PullRefreshView;

/**
 * 上下拉刷新事件监听
 */
class LikeRefreshListener implements PullRefreshListener<ListView> {
    final Friends_Like like;

    LikeRefreshListener(Friends_Like like) {
        this.like = like;
    }

    @Override
    public void onRefresh(PullRefreshView<ListView> refreshView) {
        // Refresh restarts from id "0" with mode 1.
        like.loadLikes("0", 1);
    }

    @Override
    public void onLoadMore(PullRefreshView<ListView> refreshView) {
        // Load more uses the last like's id with mode 2, or restarts from "0" when likes is empty.
        if (like.likes.size() == 0) {
            like.loadLikes("0", 1);
            return;
        }
        like.loadLikes(like.likes.get(like.likes.size() - 1).id, 2);
    }
}
