package com.belvotix.activity;

import android.widget.ListView;

import com.belvotix.bean.MySelfTopic;
import com.belvotix.ui.pullrefreshview.PullRefreshListener;
import com.belvotix.ui.pullrefreshview.PullRefreshView;

/**
 * Pull-down does nothing here; pull-up loads the next page.
 */
class MyTopicLoadMoreListener implements PullRefreshListener<ListView> {
	final MyTopicActivity activity;
	
	MyTopicLoadMoreListener(final MyTopicActivity activity) {
		this.activity = activity;
	} // MyTopicLoadMoreListener()

	@Override
	public void onRefresh(final PullRefreshView<ListView> refreshView) {}

	@Override
	public void onLoadMore(final PullRefreshView<ListView> refreshView) {
		// Uses the record_id of the last loaded item as the paging cursor; with an empty results
		// list nothing is requested.
		if (activity.results.size() == 0) {
			return;
		}
		activity.requestTopics(((MySelfTopic.Result)activity.results.get(activity.results.size() - 1)).record_id, false);
	}
}
