/*
 * Drives TopicNewsListActivity's pull list. A pull-down ends the refresh indicator straight away
 * without loading. Reaching the end calls loadNews with the last item's edit_time.
 */
package com.belvotix.activity.big;

import android.widget.ListView;

import com.belvotix.ui.pullrefreshview.PullRefreshListener;
import com.belvotix.ui.pullrefreshview.PullRefreshView;

class TopicNewsRefreshListener implements PullRefreshListener<ListView> {

    final TopicNewsListActivity activity;

    TopicNewsRefreshListener(TopicNewsListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(PullRefreshView<ListView> listViewPullRefreshView) {
        // Completing at once means the pull-down indicator does not stay open, since nothing is
        // reloaded.
        activity.newsListView.onPullDownRefreshComplete();
    }

    @Override
    public void onLoadMore(PullRefreshView<ListView> listViewPullRefreshView) {
        activity.loadNews(activity.
                newsList.get(activity.newsList.size() - 1).edit_time);
    }
}
