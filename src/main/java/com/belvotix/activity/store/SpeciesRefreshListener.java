package com.belvotix.activity.store;

import android.widget.GridView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;

/**
 * Pull-to-refresh callbacks for the species grid: a pull up at the end loads the next page, after
 * the last goods shown; a pull down does nothing.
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
		int count = activity.speciesItems.size();
		activity.loadSpecies(activity.title, count == 0 ? "0" : activity.speciesItems.get(count - 1).id);
	}
}
