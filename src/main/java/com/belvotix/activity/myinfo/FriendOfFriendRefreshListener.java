package com.belvotix.activity.myinfo;

import android.widget.ListView;

import com.belvotix.ui.pullrefreshview.PullRefreshListener;
import com.belvotix.ui.pullrefreshview.PullRefreshView;

/**
 * Pull-to-refresh listener for the friend-of-friend list; only load-more does anything.
 */
class FriendOfFriendRefreshListener implements PullRefreshListener<ListView> {
    final FriendOfFriendActivity activity;

    FriendOfFriendRefreshListener(FriendOfFriendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(PullRefreshView<ListView> refreshView) {
    }

    @Override
    public void onLoadMore(PullRefreshView<ListView> refreshView) {
        int i = activity.friendList.size();
        // Pages by the last row's rec_id plus the activity's page index; an empty list has no
        // last row, so nothing is loaded.
        if (i == 0) {
            return;
        }
        activity.loadFriends(activity.friendList.get(i - 1).rec_id, activity.pageIndex);
    }
}
