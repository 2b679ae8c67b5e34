package com.belvotix.activity.store;

import android.widget.GridView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;

/**
 * Pull-to-refresh callbacks for the species grid; both directions do nothing.
 */
class SpeciesRefreshListener implements OnRefreshListener2<GridView> {

	final SpeciesActivity activity;
	
	SpeciesRefreshListener(SpeciesActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onPullDownToRefresh(PullToRefreshBase<GridView> refreshView) {
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<GridView> refreshView) {
	}
}
