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
	public void onPullDownToRefresh(PullRefreshView<ListView> refreshView) {
		fragment.prepareRefresh();
		// Pull-down restarts from page 0 and replaces the list.
		fragment.page = 0;
		fragment.loadPage(fragment.requestKey, fragment.page, true);
	}
	
	@Override
	public void onPullUpToLoadMore(PullRefreshView<ListView> refreshView) {
		// 只有整页时才继续加载下一页
		if (fragment.items.size() % 20 == 0) {
			fragment.page++;
			fragment.loadPage(fragment.requestKey, fragment.page, false);
		} else {
			fragment.listView.onPullUpRefreshComplete();
		}
	}
}
