/*
 * Click handler for one cart row that passes the row's goods id, sku and position to the owning
 * adapter's activity through deleteCartItem.
 */
package com.belvotix.activity.store;

import android.view.View;

class CartItemClickListener implements View.OnClickListener {

	private final int position;
	final CartAdapter owner;
	
	CartItemClickListener(CartAdapter owner, int position) {
		this.owner = owner;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		owner.activity.deleteCartItem(owner.activity.cartItems.get(position).goods_id, owner.activity.cartItems.get(position).goods_sku, position);
	}
}
