/*
 * Caches a search row's name view along with its search activity.
 */
package com.belvotix.activity.store;

import android.widget.TextView;

class StoreSearchViewHolder {
	final StoreSearchActivity activity;
	TextView nameView;
	
	StoreSearchViewHolder(StoreSearchActivity activity) {
		this.activity = activity;
	}
}
