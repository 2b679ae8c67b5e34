/*
 * Network callback for a store search: the JSON result is parsed into StoreSearchLists with
 * JsonUtil and passed to the activity's onSearchResultsLoaded.
 */
package com.belvotix.activity.store;

import com.belvotix.bean.StoreSearchLists;
import com.belvotix.network.ResponseListener;
import com.belvotix.util.JsonUtil;

class StoreSearchResponseHandler implements ResponseListener {

	final StoreSearchActivity activity;
	
	StoreSearchResponseHandler(StoreSearchActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onResult(String result) {
		StoreSearchLists searchLists = JsonUtil.fromJson(result, StoreSearchLists.class);
		activity.onSearchResultsLoaded(searchLists);
	}
}
