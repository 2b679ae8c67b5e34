/*
 * Reads fragment.items on every call rather than keeping a copy, so changes to that list appear
 * once the adapter is notified; each row's id is its position.
 */
package com.belvotix.ui.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

/**
 * Plain text rows over fragment.items.
 */
class InfoListAdapter extends BaseAdapter {
	final InfoFragment fragment;

	InfoListAdapter(InfoFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public int getCount() {
		return fragment.items.size();
	}

	@Override
	public Object getItem(int position) {
		return fragment.items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		// A recycled row is reused as it is; only a new one is inflated from the platform's
		// one-line layout, whose text1 view then receives the item string.
		if (view == null) {
			view = View.inflate(fragment.context, android.R.layout.simple_list_item_1, null);
		}
		((TextView) view.findViewById(android.R.id.text1)).setText(fragment.items.get(position));
		return view;
	}
}
