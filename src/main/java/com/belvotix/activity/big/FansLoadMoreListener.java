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
		// Throws if fansList is empty, because there is no size check before reading the last
		// item.
		activity
				.loadFans(((FriendAndFansInfo) activity.fansList
						.get(activity.fansList.size() - 1)).rec_id);
	}

}
