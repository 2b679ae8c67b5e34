/*
 * Pull listener for MyVisitActivity's list. A pull-down only ends the refresh animation; load-more
 * requests the next page of visits, using the last result's rec_id as the paging cursor.
 */
package com.belvotix.activity;

import android.widget.ListView;

import com.belvotix.bean.MySelfVisit;
import com.belvotix.ui.pullrefreshview.PullRefreshListener;
import com.belvotix.ui.pullrefreshview.PullRefreshView;

class VisitLoadMoreListener implements PullRefreshListener<ListView> {
	final MyVisitActivity activity;
	
	VisitLoadMoreListener(final MyVisitActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh(final PullRefreshView<ListView> refreshView) {
		activity.listView.onPullDownRefreshComplete();
	}

	@Override
	public void onLoadMore(final PullRefreshView<ListView> refreshView) {
		// Precondition: results must be non-empty, since the cursor is read from its last entry.
		activity.requestVisits(((MySelfVisit.Result)activity.results.get(activity.results.size() - 1)).rec_id);
	}
}
