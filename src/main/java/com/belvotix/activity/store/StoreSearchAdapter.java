/*
 * List adapter over StoreSearchActivity.searchResults that shows each result's name in a single
 * text view; positions double as item ids.
 */
package com.belvotix.activity.store;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belvotix.R;

class StoreSearchAdapter extends BaseAdapter {

	final StoreSearchActivity activity;
	
	StoreSearchAdapter(StoreSearchActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public int getCount() {
		return activity.searchResults.size();
	}

	@Override
	public Object getItem(int position) {
		return activity.searchResults.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View searchView;
		StoreSearchViewHolder holder;
		
		// Only a new row inflates the layout and looks up its name view; a recycled row brings its
		// holder back from the tag, so a bind only sets the text.
		if(convertView == null) {
			searchView = View.inflate(activity, R.layout.item_store_search, null);
			
			holder = new StoreSearchViewHolder(activity);
			holder.nameView = (TextView) searchView.findViewById(R.id.search_name);
			searchView.setTag(holder);
		} else {
			searchView = convertView;
			holder = (StoreSearchViewHolder) searchView.getTag();
		}

		holder.nameView.setText(activity.searchResults.get(position).name);
		return searchView;
	}
}
