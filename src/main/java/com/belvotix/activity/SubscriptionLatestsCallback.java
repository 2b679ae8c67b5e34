/*
 * Parses a network response string into a Latests object with JsonUtil and passes it straight to
 * SubscriptionActivity.onDataLoaded for display.
 */
package com.belvotix.activity;

import com.belvotix.bean.Latests;
import com.belvotix.network.ResponseListener;
import com.belvotix.util.JsonUtil;

class SubscriptionLatestsCallback implements ResponseListener {
	final SubscriptionActivity activity;

	SubscriptionLatestsCallback(SubscriptionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(String result) {
		Latests latests = JsonUtil.fromJson(result, Latests.class);
		activity.onDataLoaded(latests);
	}
}
