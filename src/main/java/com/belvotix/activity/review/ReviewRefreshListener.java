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
	 * Asks for the page after the oldest item's id, the first row's; needs a non-empty list, and
	 * the load mode only enables scroll loading when the list has items.
	 */
	@Override
	public void onLoadMore(PullRefreshView<ListView> pullToRefreshView) {
		String afterId = activity.comments.get(0).id;
		activity.loadComments(afterId);
	}
}
