package com.belvotix.activity.store;

import android.content.Intent;
import android.view.View;

import com.belvotix.activity.storeinfo.ProductDetailsActivity;

/**
 * Opens product details without passing any extras, so every species row opens the same screen.
 */
class SpeciesItemClickListener implements View.OnClickListener {

	final SpeciesAdapter adapter;
	
	SpeciesItemClickListener(SpeciesAdapter adapter) {
		this.adapter = adapter;
	}
	
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(adapter.activity, ProductDetailsActivity.class);		
		adapter.activity.startActivity(intent);
	}
}
