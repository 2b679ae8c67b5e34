/*
 * Handles a tap in the search results: hides the soft keyboard using the search field's window
 * token, then opens product details with the tapped result's id and name as the "id" and "name"
 * extras.
 */
package com.belvotix.activity.store;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.belvotix.activity.storeinfo.ProductDetailsActivity;

class StoreSearchItemClickListener implements AdapterView.OnItemClickListener {

	final StoreSearchActivity activity;
	
	StoreSearchItemClickListener(StoreSearchActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		activity.inputMethodManager.hideSoftInputFromWindow(activity.searchInput.getWindowToken(), 0);
		
		Intent intent = new Intent(activity, ProductDetailsActivity.class);
		intent.putExtra("id", activity.searchResults.get(position).id);
		intent.putExtra("name", activity.searchResults.get(position).name);
		activity.startActivity(intent);
	}
}
