/*
 * Toggles a brand's favorite state when its icon is tapped, reading is_favorite at click time
 * rather than at bind time: 0 asks the adapter to like the brand, and any other value asks it to
 * unlike.
 */
package com.belvotix.activity;

import android.view.View;

class BigBrandFavoriteClickListener implements View.OnClickListener {
	private final int position;
	private final BrandViewHolder holder;
	final BigBrandAdapter adapter;

	BigBrandFavoriteClickListener(BigBrandAdapter adapter, int position, BrandViewHolder holder) {
		this.adapter = adapter;
		this.position = position;
		this.holder = holder;
	}

	@Override
	public void onClick(View v) {
		if (adapter.activity.brandList.get(position).is_favorite == 0) {
			adapter.setFavorite(true, adapter.activity.brandList.get(position).brand_id, holder.favoriteIcon, position);
		} else {
			adapter.setFavorite(false, adapter.activity.brandList.get(position).brand_id, holder.favoriteIcon, position);
		}
	}
}
