package com.belvotix.activity.store;

import com.belvotix.ui.widget.NumberListener;
import com.belvotix.util.DoubleMath;

/**
 * Turns a change on one cart row's quantity stepper into a running-total adjustment and a server
 * update for that row.
 */
class CartQuantityListener implements NumberListener {

	private final int position;
	final CartAdapter owner;
	
	CartQuantityListener(CartAdapter owner, int position) {
		this.owner = owner;
		this.position = position;
	}

	@Override
	public void onNumberChanged(int number) {
		// An unchanged quantity does nothing, so repeated callbacks with the same number neither
		// move the total nor send a request.
		if(owner.activity.cartItems.get(position).goods_select_count != number) {
			
			// Only the difference is priced: going from 2 to 5 at 3.00 adds 3 × 3.00 = 9.00 to the
			// total, and only for a selected row.
			if(owner.activity.cartItems.get(position).select == 0) {
			} else if(number > owner.activity.cartItems.get(position).goods_select_count) {
				owner.activity.totalPrice = DoubleMath.add2(owner.activity.totalPrice,
						DoubleMath.multiply2(owner.activity.cartItems.get(position).price, number
								- owner.activity.cartItems.get(position).goods_select_count));
				owner.activity.updateSummary();
			} else {
				owner.activity.totalPrice = DoubleMath.subtract2(owner.activity.totalPrice,
						DoubleMath.multiply2(owner.activity.cartItems.get(position).price, owner.activity.cartItems.get(position).goods_select_count
								- number));
				owner.activity.updateSummary();
			}
			// The new count is sent along with the old one, and the record takes the new count at once.
			owner.activity.updateCartItem(owner.activity.cartItems.get(position).goods_id, owner.activity.cartItems.get(position).goods_sku,
					owner.activity.cartItems.get(position).goods_select_count, position, number);
			owner.activity.cartItems.get(position).goods_select_count = number;
		}
	}
}
