/*
 * Click handler that starts the product details screen for the row whose position it captured when
 * the adapter bound that row.
 */
package com.belvotix.activity.store;

import android.content.Intent;
import android.view.View;

import com.belvotix.activity.storeinfo.ProductDetailsActivity;

/**
 * Opens product details from a bound-goods row, its goods id passed as "id".
 */
class ProductDetailsClickListener implements View.OnClickListener {
	final StoredDoingBindingAdapter adapter;
	private final int position;
	ProductDetailsClickListener(StoredDoingBindingAdapter this_adapter, int this_position) {
		adapter = this_adapter;
		position = this_position;
	}
	
	@Override public void onClick(View v) {
		Intent intent = new Intent(adapter.activity, ProductDetailsActivity.class);
		// The item is looked up by the stored position at click time, so the id sent is whatever
		// bindingItems holds at that index when the row is tapped.
		intent.putExtra("id", adapter.activity.bindingItems.get(position).id);
		adapter.activity.startActivity(intent);
	}	
}
