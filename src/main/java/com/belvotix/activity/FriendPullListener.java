/*
 * Pages MyFriendActivity's list. onLoadMore asks for rows after the last loaded rec_id, using the
 * activity's current pageIndex, while onRefresh does nothing.
 */
package com.belvotix.activity;

import android.widget.ListView;

import com.belvotix.ui.pullrefreshview.PullRefreshListener;
import com.belvotix.ui.pullrefreshview.PullRefreshView;

class FriendPullListener implements PullRefreshListener<ListView> {

    final MyFriendActivity activity;

    FriendPullListener(MyFriendActivity a) {
        activity = a;
    }

	@Override
	public void onRefresh(PullRefreshView<ListView> view) {

	}

	@Override
	public void onLoadMore(PullRefreshView<ListView> view) {
		// Nothing to page after when the results list is empty.
		if (activity.results.isEmpty()) {
			return;
		}
		// The rec_id of the last loaded row acts as the paging cursor.
		activity.requestFriends(activity.results.get(
				activity.results.size() - 1).rec_id, activity.pageIndex);
	}
}
