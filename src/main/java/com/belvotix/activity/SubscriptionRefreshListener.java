/*
 * Loads the next page of subscriptions when the list is pulled up, asking for entries after the
 * rec_id of the last loaded one.
 */
package com.belvotix.activity;

import android.widget.ListView;

import com.belvotix.AppGlobals;
import com.belvotix.ui.pullrefreshview.PullRefreshListener;
import com.belvotix.ui.pullrefreshview.PullRefreshView;

class SubscriptionRefreshListener implements PullRefreshListener<ListView> {
	final SubscriptionActivity activity;

	SubscriptionRefreshListener(SubscriptionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh(PullRefreshView<ListView> refreshView) {

	}

	@Override
	public void onLoadMore(PullRefreshView<ListView> refreshView) {
		// User 42 with a last rec_id of 917 gives user_subscription?user_id=42&end_id=917;
		// latestList must hold at least one entry.
		activity.loadSubscriptions(
				"user_subscription?user_id=" + AppGlobals.userId + "&end_id="
						+ activity.latestList.get(activity.latestList.size() - 1).rec_id);
	}
}
