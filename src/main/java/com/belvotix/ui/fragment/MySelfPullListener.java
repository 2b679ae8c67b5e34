/*
 * Pull-to-refresh handler for MySelfFragment: a pull down calls fetchMyInfo, while onLoadMore has
 * an empty body, so the list never pages.
 */
package com.belvotix.ui.fragment;

import android.widget.ListView;

import com.belvotix.ui.pullrefreshview.PullRefreshListener;
import com.belvotix.ui.pullrefreshview.PullRefreshView;

class MySelfPullListener implements PullRefreshListener<ListView> {

	final MySelfFragment fragment1;
	
	MySelfPullListener(final MySelfFragment f) {
		this.fragment1=f;
	}
	@Override
	public void onRefresh(PullRefreshView<ListView> refreshView) {
		fragment1.fetchMyInfo();
	}

	@Override
	public void onLoadMore(PullRefreshView<ListView> refreshView) {

	}

}
