package com.belvotix.ui.fragment;

import android.widget.ListView;

import com.belvotix.AppGlobals;
import com.belvotix.bean.Latest;
import com.belvotix.ui.pullrefreshview.PullRefreshListener;
import com.belvotix.ui.pullrefreshview.PullRefreshView;

/**
 * Pull-to-refresh for the latest list. Pulling down reloads from the start and pulling up appends
 * the page after the last loaded entry.
 */
class LatestPullListener implements PullRefreshListener<ListView> {

    final LatestFragment fragment1;

    LatestPullListener(final LatestFragment fragment) {
        this.fragment1 = fragment;
    }

    @Override
    public void onRefresh(PullRefreshView<ListView> refreshView) {

        // An end_id of 0 asks for the first page, and true marks the result as a refresh.
        fragment1.loadLatests("top_page_brand_ugc_get?user_id=" + AppGlobals.userId
                + "&end_id=0", true);

    }

    /**
     * This reads the last element of items, so it throws when the list is empty. Each element
     * must be a Latest.
     */
    @Override
    public void onLoadMore(PullRefreshView<ListView> refreshView) {

        // continue after the last loaded entry
        fragment1.loadLatests(
                "top_page_brand_ugc_get?user_id=" + AppGlobals.userId + "&end_id="
                        + ((Latest) fragment1.items.get(fragment1.items.size() - 1)).ugc_id, false);

    }
}
