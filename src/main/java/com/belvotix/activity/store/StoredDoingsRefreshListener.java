/*
 * Pull-to-refresh listener for the stored doings list; its pull-down and pull-up callbacks both
 * have empty bodies, so a pull starts no load from here.
 */
package com.belvotix.activity.store;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;

class StoredDoingsRefreshListener implements OnRefreshListener2<ListView> {

	final StoredDoingsActivity activity;
	
	StoredDoingsRefreshListener(StoredDoingsActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
	}
}
