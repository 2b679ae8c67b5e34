/*
 * Scroll-load listener for ShowBrandUgcActivity that requests the next page using the ugc_id of
 * the last loaded diary as the paging key. Pull-down refresh is a no-op.
 */
package com.belvotix.activity.big;

import android.widget.ListView;

import com.belvotix.ui.pullrefreshview.PullRefreshListener;
import com.belvotix.ui.pullrefreshview.PullRefreshView;

class UgcLoadMoreListener implements PullRefreshListener<ListView> {
	final ShowBrandUgcActivity activity;

	UgcLoadMoreListener(ShowBrandUgcActivity showBrandUgcActivity) {
		this.activity = showBrandUgcActivity;
	}

	@Override
	public void onRefresh(
			PullRefreshView<ListView> refreshView) {
	}

	@Override
	public void onLoadMore(
			PullRefreshView<ListView> refreshView) {
		// Nothing to page from while ugcItems is empty.
		if (activity.ugcItems.size() == 0) {
			return;
		}
		activity.requestUserUgc(activity.ugcItems
				.get(activity.ugcItems.size() - 1).getDiary().ugc_id);
	}

}
