/*
 * Pull-to-refresh hook for the store list that reloads the store home data, passing true to
 * loadStoreHome on every pull.
 */
package com.belvotix.ui.fragment;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener;

class StoreRefreshListener implements OnRefreshListener<ListView> {
	
	final StoreFragment fragment;
	
	StoreRefreshListener(StoreFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		// 加载商店主页数据
		fragment.loadStoreHome(true);
	}
}
