/*
 * Scroll listener that stores ShowTopicActivity's first visible position and the first child's top
 * offset in savedFirstPos and savedOffset whenever scrolling stops.
 */
package com.belvotix.activity.big;

import android.widget.AbsListView;

class TopicScrollListener implements AbsListView.OnScrollListener {
	final ShowTopicActivity activity;

	TopicScrollListener(ShowTopicActivity showTopicActivity) {
		this.activity = showTopicActivity;
	}

	@Override
	public void onScroll(AbsListView arg0, int arg1, int arg2, int arg3) {
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// remember the list position once scrolling stops
		if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
			activity.savedFirstPos = view.getFirstVisiblePosition();
			// getChildAt(0) returns null when the list has no children, so this expects at least
			// one visible row.
			activity.savedOffset = view.getChildAt(0).getTop();
		}
	}

}
