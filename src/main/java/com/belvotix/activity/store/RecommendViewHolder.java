package com.belvotix.activity.store;

import android.widget.ImageView;
import android.widget.TextView;

import com.belvotix.ui.widget.RateTextCircularProgressBar;

/**Contains references to the views used to display details about a recommended product.*/
public class RecommendViewHolder {
	ImageView imageView;
	TextView nameView;
	TextView descView;
	TextView priceView;
	RateTextCircularProgressBar progressBar;

	final StoredDoingsActivity activity;

	public RecommendViewHolder(StoredDoingsActivity this_activity) {
		activity = this_activity;
	}
}
