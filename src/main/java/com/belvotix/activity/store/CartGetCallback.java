/*
 * Parses the cart fetch response into a ShoppingCartLists object and hands it to the activity's
 * showCartData, which decides whether anything is shown.
 */
package com.belvotix.activity.store;

import com.belvotix.bean.ShoppingCartLists;
import com.belvotix.network.ResponseListener;
import com.belvotix.util.JsonUtil;

class CartGetCallback implements ResponseListener {
	final ShoppingCartActivity activity;

	CartGetCallback(ShoppingCartActivity this_activity) {
		activity = this_activity;
	}

	@Override
	public void onResult(String response) {
		ShoppingCartLists cartPublicResponse = JsonUtil.fromJson(response, ShoppingCartLists.class);
		activity.showCartData(cartPublicResponse);
	}
}
