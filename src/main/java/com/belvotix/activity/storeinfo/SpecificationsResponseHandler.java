/*
 * Builds the activity's specList from the given titles once a valid goods reply arrives, then
 * writes the first two titles into the colour and size captions.
 */
package com.belvotix.activity.storeinfo;

import com.belvotix.bean.ProductDetails;
import com.belvotix.network.ResponseListener;
import com.belvotix.util.JsonUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Once the goods detail has loaded, lists each specification title (colour first, then size) with
 * its options and shows the titles over the two option groups.
 */
class SpecificationsResponseHandler implements ResponseListener {
	final SelectSpecificationsActivity activity;
	/**
	 * Titles supplied by the creator; at least two are needed, because both captions are set from
	 * them.
	 */
	private final ArrayList<String> titles;

	SpecificationsResponseHandler(SelectSpecificationsActivity activity,
			ArrayList<String> titles) {
		this.activity = activity;
		this.titles = titles;
	}

	@Override
	public void onResult(String response) {
		ProductDetails details = JsonUtil.fromJson(response, ProductDetails.class);
		if (details == null || details.status == 0) {
			return;
		}
		// Cleared first, so a repeated reply replaces the rows instead of adding to them.
		activity.specList.clear();
		for (int i = 0; i < titles.size(); i++) {
			Map<String, Object> spec = new HashMap<String, Object>();
			spec.put("title", titles.get(i));
			// Only index 0 gets sparrayN; every later title shares sparrayM. With two titles, the
			// entries are (title 0, sparrayN) and (title 1, sparrayM).
			spec.put("options", i == 0 ? activity.sparrayN : activity.sparrayM);
			activity.specList.add(spec);
		}
		// The reply is only used as a go-ahead; its own content is never read.
		activity.colorTip.setText(titles.get(0));
		activity.sizeTip.setText(titles.get(1));
	}
}
