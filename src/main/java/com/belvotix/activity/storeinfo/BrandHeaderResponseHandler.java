/*
 * Handles the brand detail reply for the product page. A usable reply is stored on the activity,
 * and the brand header is then added.
 */
package com.belvotix.activity.storeinfo;

import com.belvotix.bean.BeanShowBrand;
import com.belvotix.network.ResponseListener;
import com.belvotix.util.JsonUtil;

/**
 * Keeps the goods' brand detail and shows it as the product page's brand header.
 */
class BrandHeaderResponseHandler implements ResponseListener {
	final ProductDetailsActivity activity;

	BrandHeaderResponseHandler(ProductDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(String response) {
		BeanShowBrand brand = JsonUtil.fromJson(response, BeanShowBrand.class);
		// A status of 0 counts as failure. Every level down to brand_detail must be present, so
		// addBrandHeader can read it without null checks.
		if (brand != null && brand.status != 0 && brand.result != null && brand.result.brand_detail != null) {
			// Stored before addBrandHeader, which reads brandInfo.
			activity.brandInfo = brand;
			activity.addBrandHeader();
		}
	}
}
