package com.belvotix.activity.store;

import com.belvotix.bean.BeanPost;
import com.belvotix.bean.ShoppingCartList;
import com.belvotix.network.ResponseListener;
import com.belvotix.util.JsonUtil;
import com.belvotix.util.ToastUtils;

/**Responds to the API's response to deleting a shopping cart item.*/
class CartDeleteCallback implements ResponseListener {
	final ShoppingCartActivity activity;
	private final ShoppingCartList item;
	
	CartDeleteCallback(ShoppingCartActivity this_activity, int this_position) {
		activity = this_activity;
		item = this_activity.cartItems.get(this_position);
	}
	
	/**
	 * Removes the row only when status is 1, locating the item captured when the delete was sent.
	 * Any other status changes nothing on screen.
	 */
	@Override public void onResult(String response) {
		BeanPost result = JsonUtil.fromJson(response, BeanPost.class);
		if (result.status == 1) {
			ToastUtils.showToast(activity, "商品已经删除");
			int index = activity.cartItems.indexOf(item);
			if (index < 0) {
				return;
			}
			if (item.select == 1) {
				activity.deselectCartItem(index);
				activity.selectedCount--;
				activity.updateSummary();
			}
			activity.cartItems.remove(index);
			activity.cartAdapter.notifyDataSetChanged();		
		}
	}
}
