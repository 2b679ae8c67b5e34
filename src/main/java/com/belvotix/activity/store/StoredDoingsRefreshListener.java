package com.belvotix.activity.store;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.e;
import com.handmark.pulltorefresh.library.m;

/**
 * Pull-to-refresh callbacks for the doings list; both are empty.
 */
class StoredDoingsRefreshListener implements m<ListView> {

	final StoredDoingsActivity activity;
	
	StoredDoingsRefreshListener(StoredDoingsActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void a(e<ListView> refreshView) {
	}

	@Override
	public void b(e<ListView> refreshView) {
	}
}
