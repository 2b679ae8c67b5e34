/*
 * Forwards the PullRefreshView callbacks to one InfoFragment. The refreshView argument is not used
 * by either method.
 */
package com.belvotix.ui.fragment;

import android.widget.ListView;

import com.belvotix.ui.pullrefreshview.PullRefreshListener;
import com.belvotix.ui.pullrefreshview.PullRefreshView;

/**
 * Pull-down reloads the message entries; the list has no further pages.
 */
class InfoRefreshListener implements PullRefreshListener<ListView> {
	final InfoFragment fragment;

	InfoRefreshListener(InfoFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onRefresh(PullRefreshView<ListView> refreshView) {
		fragment.loadInfo();
	}

	@Override
	public void onLoadMore(PullRefreshView<ListView> refreshView) {
	}
}
