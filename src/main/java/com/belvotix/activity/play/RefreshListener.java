package com.belvotix.activity.play;

import android.widget.ListView;

import com.belvotix.ui.pullrefreshview.PullRefreshListener;
import com.belvotix.ui.pullrefreshview.PullRefreshView;

/**
 * Only load-more is handled. Pull to refresh is disabled in the activity.
 */
class RefreshListener implements PullRefreshListener<ListView>{

	final UgcCommentActivity activity;

	RefreshListener(UgcCommentActivity activity) {
		this.activity = activity;
	}

	@Override public void onRefresh(PullRefreshView<ListView> refreshView) {
	}

	@Override
	public void onLoadMore(PullRefreshView<ListView> refreshView) {
		// Uses the oldest comment's id, the first row's, as the page cursor. An empty list would
		// throw here, but loading is disabled when the list is empty.
		activity.loadComments(activity.comments.get(0).id);
	}
	
}
