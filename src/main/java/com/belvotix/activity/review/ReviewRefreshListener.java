package com.belvotix.activity.review;

import android.widget.ListView;

import com.belvotix.ui.pullrefreshview.PullRefreshListener;
import com.belvotix.ui.pullrefreshview.PullRefreshView;

/**
 * 评点界面-上拉刷新监听
 *
 */
class ReviewRefreshListener implements PullRefreshListener<ListView> {
	final ReviewCommentActivity activity;
	ReviewRefreshListener(ReviewCommentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh(PullRefreshView<ListView> pullToRefreshView) {}

	/**
	 * Asks for the next page after the last item's id; needs a non-empty list, and the load mode
	 * only enables scroll loading when the list has items.
	 */
	@Override
	public void onLoadMore(PullRefreshView<ListView> pullToRefreshView) {
		int size = activity.comments.size() - 1;
		String afterId = activity.comments.get(size).id;
		activity.loadComments(afterId);
	}
}
