/*
 * Holder for the views of one cart row, from its icons and text fields to its quantity picker,
 * together with the cart activity it was built for.
 */
package com.belvotix.activity.store;

import android.widget.ImageView;
import android.widget.TextView;

import com.belvotix.ui.widget.NumberView;

public class CartItemViewHolder {
	
	final ShoppingCartActivity activity;
	
	public CartItemViewHolder(ShoppingCartActivity activity) {
		this.activity = activity;
	}

	ImageView selectIcon;
	ImageView thumbnail;
	TextView skuView;
	TextView titleView;
	TextView priceView;
	NumberView quantityView;
	ImageView deleteIcon;
}
