/*
 * Parses a network response string into a Latests object with JsonUtil and passes it straight to
 * RecommendActivity.showResult for display on screen.
 */
package com.belvotix.activity;

import com.belvotix.bean.Latests;
import com.belvotix.network.ResponseListener;
import com.belvotix.util.JsonUtil;

class RecommendLatestsCallback implements ResponseListener {
	final RecommendActivity activity;

	RecommendLatestsCallback(RecommendActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(String result) {
		Latests latests = JsonUtil.fromJson(result, Latests.class);
		activity.showResult(latests);
	}
}
