/*
 * Handles the pull gestures on the big fragment's topic list. Pull-down resets the page index to 0
 * and reloads with the reset flag; pull-up moves to the next page and appends.
 */
package com.belvotix.ui.fragment;

import android.widget.ListView;

import com.belvotix.ui.pullrefreshview.PullRefreshListener;
import com.belvotix.ui.pullrefreshview.PullRefreshView;

class BigFragmentRefreshListener implements PullRefreshListener<ListView>{

	final BigFragment fragment;

	BigFragmentRefreshListener(BigFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onRefresh(PullRefreshView<ListView> refreshView) {
		fragment.pageIndex = 0;
		fragment.loadTopics(fragment.sortMode, fragment.pageIndex, true);
	}
	
	@Override
	public void onLoadMore(PullRefreshView<ListView> refreshView) {
		// 只有整页时才继续加载下一页
		if (fragment.topicInfos.size() % 20 == 0) {
			// With 40 topics loaded, 40 % 20 is 0, so page index + 1 is requested. With 35, only
			// the pull-up is ended. An empty list also counts as whole pages and requests a page.
			fragment.pageIndex++;
			fragment.loadTopics(fragment.sortMode, fragment.pageIndex, false);
		} else {
			fragment.topicListView.onPullUpRefreshComplete();
		}
	}
}
