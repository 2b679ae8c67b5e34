/*
 * Adapter and click listener for the product page's service tags. Both read activity.categories by
 * position, so clicks and cells always refer to the same entry.
 */
package com.belvotix.activity.storeinfo;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

/**
 * Cells of the product page's service tags, one per entry of activity.categories; the "海外直邮"
 * (overseas direct mail) cell opens the direct-mail page.
 */
class ProductCategoryAdapter extends BaseAdapter implements AdapterView.OnItemClickListener {
	final ProductDetailsActivity activity;

	ProductCategoryAdapter(ProductDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		// The grid shows exactly as many cells as categories holds; an empty list shows none.
		return activity.categories.size();
	}

	@Override
	public Object getItem(int position) {
		return activity.categories.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		if (view == null) {
			// Uses the platform's one-line list layout, so the only view to fill is text1.
			view = View.inflate(activity, android.R.layout.simple_list_item_1, null);
		}
		TextView text = (TextView) view.findViewById(android.R.id.text1);
		// Only the des text is shown; a reused view simply has its text replaced.
		text.setText(activity.categories.get(position).des);
		return view;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// A cell opens a page only when its des exactly matches this string. Putting the literal
		// first means a null des returns false instead of throwing. Every other cell does nothing
		// when clicked.
		if ("海外直邮".equals(activity.categories.get(position).des)) {
			activity.startActivity(new Intent(activity, DirectMailActivity.class));
		}
	}
}
