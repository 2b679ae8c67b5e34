/*
 * Handles the goods detail reply. It copies the first goods entry into the activity's fields,
 * attaches the page adapter, and then requests that goods' brand detail.
 * BrandHeaderResponseHandler handles that brand reply.
 */
package com.belvotix.activity.storeinfo;

import com.belvotix.AppGlobals;
import com.belvotix.bean.ProductDetails;
import com.belvotix.network.HttpRequests;
import com.belvotix.network.ResponseListener;
import com.belvotix.util.JsonUtil;

/**
 * Fills the product page from the goods detail reply, then asks for its brand; a null, failed or
 * empty reply leaves it blank.
 */
class ProductDetailsResponseHandler implements ResponseListener {
	final ProductDetailsActivity activity;

	ProductDetailsResponseHandler(ProductDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(String response) {
		ProductDetails details = JsonUtil.fromJson(response, ProductDetails.class);
		// Status 0, a null result or an empty result list all end here, before any field is
		// touched or any request is sent.
		if (details == null || details.status == 0 || details.result == null
				|| details.result.size() == 0) {
			return;
		}
		// Only the first entry is used; any further entries are ignored.
		ProductDetails.ProductDetailsList goods = details.result.get(0);
		activity.goodsName = goods.name;
		activity.goodsPrice = String.valueOf(goods.price);
		// The stored image path is appended to a fixed host prefix to make the URL the header
		// loads.
		activity.goodsImage = "http://image.store.example/" + goods.image_url;
		activity.goodsBrand = String.valueOf(goods.brand_id);
		activity.goodsDescription = goods.description;
		// The fields are filled first, so the adapter's first getView already reads the loaded
		// values.
		activity.listView.getRefreshableView().setAdapter(activity.pagerAdapter);
		// The brand request only starts after a good goods reply. It uses the brand_id just
		// converted to text, together with the current AppGlobals.userId.
		HttpRequests.fetch("brand_detail_get.php?brand_id=" + activity.goodsBrand + "&end_id=0&user_id="
				+ AppGlobals.userId, new BrandHeaderResponseHandler(activity));
	}
}
