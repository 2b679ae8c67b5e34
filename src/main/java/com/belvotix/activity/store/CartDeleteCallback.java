package com.belvotix.activity.store;

import com.belvotix.bean.BeanPost;
import com.belvotix.network.ResponseListener;
import com.belvotix.util.JsonUtil;
import com.belvotix.util.ToastUtils;

/**Responds to the API's response to deleting a shopping cart item.*/
class CartDeleteCallback implements ResponseListener {
	final ShoppingCartActivity activity;
	private final int position;
	
	CartDeleteCallback(ShoppingCartActivity this_activity, int this_position) {
		activity = this_activity;
		position = this_position;
	}
	
	/**
	 * Removes the row only when status is 1, using the position captured when the delete was sent.
	 * Any other status changes nothing on screen.
	 */
	@Override public void onResult(String response) {
		BeanPost result = JsonUtil.fromJson(response, BeanPost.class);
		if (result.status == 1) {
			ToastUtils.showToast(activity, "商品已经删除");
			if (activity.cartItems.get(position).select == 1) {
				activity.deselectCartItem(position);
				activity.selectedCount--;
				activity.updateSummary();
			}
			activity.cartItems.remove(position);
			activity.cartAdapter.notifyDataSetChanged();		
		}
	}
}
