/*
 * Network callback for the species request: it parses the JSON result into a Species_list with
 * JsonUtil and hands it to the activity's onSpeciesLoaded.
 */
package com.belvotix.activity.store;

import com.belvotix.bean.Species_list;
import com.belvotix.network.ResponseListener;
import com.belvotix.util.JsonUtil;

class SpeciesResponseHandler implements ResponseListener {

	final SpeciesActivity activity;
	
	SpeciesResponseHandler(SpeciesActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onResult(String result) {
		Species_list speciesList = JsonUtil.fromJson(result, Species_list.class);
		activity.onSpeciesLoaded(speciesList);
	}
}
