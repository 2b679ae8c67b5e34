package com.belvotix.activity.store;

import android.content.Intent;
import android.view.View;

import com.belvotix.activity.storeinfo.ProductDetailsActivity;

/**
 * Opens product details of the tapped species row, its goods id passed as "id".
 */
class SpeciesItemClickListener implements View.OnClickListener {

	final SpeciesAdapter adapter;
	private final int position;
	
	SpeciesItemClickListener(SpeciesAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}
	
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(adapter.activity, ProductDetailsActivity.class);		
		intent.putExtra("id", adapter.activity.speciesItems.get(position).id);
		adapter.activity.startActivity(intent);
	}
}
