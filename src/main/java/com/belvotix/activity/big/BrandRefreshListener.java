/*
 * Handles ShowBrandActivity's pull list. A pull-down does nothing. Reaching the end asks the
 * activity for the diaries after the last one shown.
 */
package com.belvotix.activity.big;

import android.widget.ListView;

import com.belvotix.ui.pullrefreshview.PullRefreshListener;
import com.belvotix.ui.pullrefreshview.PullRefreshView;

class BrandRefreshListener implements PullRefreshListener<ListView> {
    final ShowBrandActivity activity;

    BrandRefreshListener(ShowBrandActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(PullRefreshView<ListView> listViewPullRefreshView) {
        //Do nothing
    }

    @Override
    public void onLoadMore(PullRefreshView<ListView> listViewPullRefreshView) {
        // The last diary's ugc_id is the cursor; with an empty diaryList nothing is requested.
        if (activity.diaryList.size() == 0) {
            return;
        }
        activity.loadDiaries(activity.diaryList.get(activity.diaryList.size() - 1).getDiary().ugc_id);
    }
}
