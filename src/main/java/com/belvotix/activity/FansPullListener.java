package com.belvotix.activity;

import android.widget.ListView;

import com.belvotix.ui.pullrefreshview.PullRefreshListener;
import com.belvotix.ui.pullrefreshview.PullRefreshView;

/**
 * Pull-up loads the next page of fans; pull-down does nothing.
 */
class FansPullListener implements PullRefreshListener<ListView> {
    final MyFansActivity activity;

    FansPullListener(MyFansActivity a) {
        activity = a;
    }
    @Override
    public void onRefresh(PullRefreshView<ListView> view) {

    }

    @Override
    public void onLoadMore(PullRefreshView<ListView> view) {
        // Uses the last loaded row's rec_id as the cursor; nothing is requested while the results list is empty.
        if (activity.results.size() == 0) {
            return;
        }
        activity.requestFans(
                activity.results.get(activity.results.size() - 1).rec_id, activity.pageIndex, true);
    }
}
