package com.belvotix.activity.store;

import android.widget.GridView;

import com.handmark.pulltorefresh.library.e;
import com.handmark.pulltorefresh.library.m;

/**
 * Pull-to-refresh callbacks for the species grid; both directions do nothing.
 */
class SpeciesRefreshListener implements m<GridView> {

	final SpeciesActivity activity;
	
	SpeciesRefreshListener(SpeciesActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void a(e<GridView> refreshView) {
	}

	@Override
	public void b(e<GridView> refreshView) {
	}
}
