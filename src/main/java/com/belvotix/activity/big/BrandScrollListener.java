/*
 * Saves ShowBrandActivity's list position into savedPosition and savedOffset each time scrolling
 * comes to rest.
 */
package com.belvotix.activity.big;

import android.widget.AbsListView;

class BrandScrollListener implements AbsListView.OnScrollListener {
    final ShowBrandActivity activity;

    BrandScrollListener(ShowBrandActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(AbsListView absListView, int i) {
        if(i == AbsListView.OnScrollListener.SCROLL_STATE_IDLE){
            activity.savedPosition = absListView.getFirstVisiblePosition();
            // The top of the first child is often negative when that row is partly scrolled off.
            // With the index it pins the exact pixel position, which the index alone would not.
            activity.savedOffset = absListView.getChildAt(0).getTop();
        }
    }

    @Override
    public void onScroll(AbsListView absListView, int i, int i1, int i2) {
    }
}
