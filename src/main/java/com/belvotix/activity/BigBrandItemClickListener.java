/*
 * Opens ShowBrandActivity for the tapped brand, passing its brand_id as "id", the row position as
 * a String under "position" (position 3 becomes "3"), and the activity's title under "category".
 */
package com.belvotix.activity;

import android.content.Intent;
import android.view.View;

import com.belvotix.activity.big.ShowBrandActivity;

class BigBrandItemClickListener implements View.OnClickListener {
	private final int position;
	final BigBrandAdapter adapter;

	BigBrandItemClickListener(BigBrandAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(adapter.activity, ShowBrandActivity.class);
		intent.putExtra("id", adapter.activity.brandList.get(position).brand_id);
		intent.putExtra("position", position + "");
		intent.putExtra("category", adapter.activity.title);
		adapter.activity.startActivity(intent);
	}
}
