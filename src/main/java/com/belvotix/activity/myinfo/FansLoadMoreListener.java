/*
 * Loads more fans when the list is pulled up. It passes the rec_id of the last loaded fan as the
 * paging cursor, together with activity.pageIndex. Pulling down to refresh does nothing.
 */
package com.belvotix.activity.myinfo;

import android.widget.ListView;

import com.belvotix.ui.pullrefreshview.PullRefreshListener;
import com.belvotix.ui.pullrefreshview.PullRefreshView;

class FansLoadMoreListener implements PullRefreshListener<ListView>
{
    final FansOfFansActivity activity;

    FansLoadMoreListener(FansOfFansActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onRefresh(PullRefreshView<ListView> refreshView)
    {

    }

    @Override
    public void onLoadMore(PullRefreshView<ListView> refreshView)
    {
        // This needs a non-empty fansList: with no entries the index is -1 and get throws.
        activity.loadFans(activity.fansList.get(activity.fansList.size() - 1).rec_id,activity.pageIndex);

    }

}
