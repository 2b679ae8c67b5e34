/*
 * Applies a quantity change to the local cart only after the server confirms it. The position and
 * the new count are captured when the request is sent.
 */
package com.belvotix.activity.store;

import android.widget.Toast;

import com.belvotix.bean.BeanPost;
import com.belvotix.network.ResponseListener;
import com.belvotix.util.JsonUtil;

/**Responds to the API's response to updating a shopping cart item's select count.*/
class CartUpdateCallback implements ResponseListener {
	final ShoppingCartActivity activity;
	private final int position;
	private final int count;
	
	CartUpdateCallback(ShoppingCartActivity this_activity, int this_position, int this_count) {
		activity = this_activity;
		position = this_position;
		count = this_count;
	}
	
	@Override public void onResult(String response) {
		BeanPost result = JsonUtil.fromJson(response, BeanPost.class);
		if (result.status == 1) {
			// The count is written only on status 1, so any other status leaves the item's old
			// quantity in place.
			activity.cartItems.get(position).goods_select_count = count;
			Toast.makeText(activity, "修改成功", Toast.LENGTH_SHORT).show();
		}
	}
}
