/*
 * Network callback for the stored doings request: the JSON result is parsed with JsonUtil into
 * StoreDoingLists and given to the activity's onGoodsLoaded.
 */
package com.belvotix.activity.store;

import com.belvotix.bean.StoreDoingLists;
import com.belvotix.network.ResponseListener;
import com.belvotix.util.JsonUtil;

class StoredDoingsResponseHandler implements ResponseListener {
	
	final StoredDoingsActivity activity;
	
	StoredDoingsResponseHandler(StoredDoingsActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onResult(String result) {
		StoreDoingLists doingLists = JsonUtil.fromJson(result, StoreDoingLists.class);
		activity.onGoodsLoaded(doingLists);
	}
}
