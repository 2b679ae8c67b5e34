/*
 * Page-selection hook that scrolls BigFragment's topic list back to its first row when page 3 is
 * selected; any other position is ignored.
 */
package com.belvotix.ui.fragment;

import android.widget.ListView;

import com.belvotix.activity.PageSelectListener;

class BigScrollToTopListener implements PageSelectListener {

	final BigFragment fragment;
	
	BigScrollToTopListener(BigFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onPageSelected(int position) {
		if (position == 3) {
			// 将列表滚到顶部
			ListView listView = fragment.topicListView.getRefreshableView();
			listView.setSelection(0);
		}
	}

}
