package com.belvotix.activity.publish;

import android.widget.ListView;
import android.widget.Toast;

import com.belvotix.AppGlobals;
import com.belvotix.ui.pullrefreshview.PullRefreshListener;
import com.belvotix.ui.pullrefreshview.PullRefreshView;

/**
 * Pull-down just ends the refresh; pull-up loads the next page of friends.
 */
class RemindFriendRefreshListener implements PullRefreshListener<ListView>
{
	final RemindFriendActivity	activity;

	RemindFriendRefreshListener(RemindFriendActivity instance)
	{
		activity = instance;
	}

	@Override
	public void onRefresh(PullRefreshView<ListView> view)
	{
		activity.friendListView.onPullDownRefreshComplete();
	}

	@Override
	public void onLoadMore(PullRefreshView<ListView> view)
	{
		// Pages hold 20 entries; a partial page means the list is complete
		if (AppGlobals.publishMode.resultLsit.size() % 20 > 0)
		{
			Toast.makeText(activity.getApplicationContext(), "已经没有数据了！！！",
					Toast.LENGTH_LONG).show();
			activity.friendListView.onPullUpRefreshComplete();
		}
		else if (AppGlobals.publishMode.resultLsit.size() == 0)
		{
			// The first page has not arrived yet, so there is no entry to page from
			activity.friendListView.onPullUpRefreshComplete();
		}
		else
		{
			// Pages by the rec_id of the last loaded entry.
			activity.loadFriends(AppGlobals.publishMode.resultLsit
					.get(AppGlobals.publishMode.resultLsit.size() - 1).rec_id);
		}
	}
}
