package com.belvotix.activity.big;

import android.widget.ListView;

import com.belvotix.ui.pullrefreshview.PullRefreshListener;
import com.belvotix.ui.pullrefreshview.PullRefreshView;

/**
 * Loads the next page of fans when the user pulls up. Pulling down does nothing.
 */
class TopicAttentionRefreshListener implements PullRefreshListener<ListView> {
    final ShowTopicAttention activity;

    TopicAttentionRefreshListener(ShowTopicAttention activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(PullRefreshView<ListView> listViewPullRefreshView) {
        //Do nothing
    }

    @Override
    public void onLoadMore(PullRefreshView<ListView> listViewPullRefreshView) {
        // The last fan's rec_id is the paging cursor; with an empty fansList nothing is requested.
        if (activity.fansList.size() == 0) {
            return;
        }
        activity.loadFans(activity.tagId, activity.fansList.get(
                activity.fansList.size() - 1).rec_id, false);
    }
}
