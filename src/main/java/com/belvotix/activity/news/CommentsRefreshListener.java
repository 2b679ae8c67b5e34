/*
 * Pull-to-refresh handler that turns both list gestures into Friends_Comments.loadComments calls,
 * each with a cursor id and a mode number.
 */
package com.belvotix.activity.news;

import android.widget.ListView;

import com.belvotix.ui.pullrefreshview.PullRefreshListener;
import com.belvotix.ui.pullrefreshview.PullRefreshView;

/**
 * 上下拉刷新事件监听
 */
class CommentsRefreshListener implements PullRefreshListener<ListView> {
    final Friends_Comments comments;

    CommentsRefreshListener(Friends_Comments comments) {
        this.comments = comments;
    }

    @Override
    public void onRefresh(PullRefreshView<ListView> refreshView) {
        comments.loadComments("0", 1);
    }

    @Override
    public void onLoadMore(PullRefreshView<ListView> refreshView) {
        // Load more uses the id of the last loaded comment as the cursor, with mode 2.
        comments.loadComments(comments.comments.get(comments.comments.size() - 1).id, 2);
    }
}
