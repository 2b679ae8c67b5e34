package com.belvotix.activity.storeinfo;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

/**
 * Cells of the product page's service tags, one per entry of activity.categories.
 */
class ProductCategoryAdapter extends BaseAdapter {
	final ProductDetailsActivity activity;

	ProductCategoryAdapter(ProductDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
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
			view = View.inflate(activity, android.R.layout.simple_list_item_1, null);
		}
		TextView text = (TextView) view.findViewById(android.R.id.text1);
		text.setText(activity.categories.get(position).des);
		return view;
	}
}
