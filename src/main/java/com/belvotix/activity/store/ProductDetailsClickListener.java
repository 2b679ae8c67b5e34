package com.belvotix.activity.store;

import android.content.Intent;
import android.view.View;

import com.belvotix.activity.storeinfo.ProductDetailsActivity;

/**
 * Opens product details from a bound-goods row. The intent carries no extras, so it does not say
 * which product was tapped.
 */
class ProductDetailsClickListener implements View.OnClickListener {
	final StoredDoingBindingAdapter adapter;
	ProductDetailsClickListener(StoredDoingBindingAdapter this_adapter) {
		adapter = this_adapter;
	}
	
	@Override public void onClick(View v) {
		Intent intent = new Intent(adapter.activity, ProductDetailsActivity.class);
		adapter.activity.startActivity(intent);
	}	
}
