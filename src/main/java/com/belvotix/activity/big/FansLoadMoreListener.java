package com.belvotix.activity.big;

import android.widget.ListView;

import com.belvotix.bean.FriendAndFansInfo;
import com.belvotix.ui.pullrefreshview.PullRefreshListener;
import com.belvotix.ui.pullrefreshview.PullRefreshView;

/**
 * Loads the next page of fans, using the rec_id of the last loaded fan as the key.
 */
class FansLoadMoreListener implements PullRefreshListener<ListView> {
	final ShowBrandFansActivity activity;

	FansLoadMoreListener(ShowBrandFansActivity showBrandFansActivity) {
		this.activity = showBrandFansActivity;
	}

	@Override
	public void onRefresh(
			PullRefreshView<ListView> refreshView) {
	}

	@Override
	public void onLoadMore(
			PullRefreshView<ListView> refreshView) {
		// With an empty fansList there is no last item to take the key from, so nothing is
		// requested.
		if (activity.fansList.size() == 0) {
			return;
		}
		activity
				.loadFans(((FriendAndFansInfo) activity.fansList
						.get(activity.fansList.size() - 1)).rec_id);
	}

}
