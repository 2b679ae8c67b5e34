package com.belvotix.activity.store;

import android.widget.ImageView;
import android.widget.TextView;

/**Contains references to the views used to display details about a product of a shopping activity.*/
public class BindingViewHolder {
	ImageView imageView;
	TextView nameView;
	TextView descView;
	TextView priceView;
	TextView salesView;
	TextView brandView;

	final StoredDoingsActivity activity;

	public BindingViewHolder(StoredDoingsActivity this_activity) {
		activity = this_activity;
	}
}
