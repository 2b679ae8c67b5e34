/*
 * Caches a species row's image view and three text views, with the activity the row belongs to.
 */
package com.belvotix.activity.store;

import android.widget.ImageView;
import android.widget.TextView;

public class SpeciesViewHolder {
	final SpeciesActivity activity;
	ImageView imageView;
	TextView brandView;
	TextView nameView;
	TextView priceView;
	
	public SpeciesViewHolder(SpeciesActivity activity) {
		this.activity = activity;
	}
}
