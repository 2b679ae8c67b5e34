/*
 * Single-row adapter for ShowBrandUgcActivity's diaries. The one row is a placeholder layout when
 * ugcItems is empty; otherwise it is a layout holding a MyGridView backed by a new
 * UgcImageAdapter.
 */
package com.belvotix.activity.big;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.belvotix.R;
import com.belvotix.ui.MyGridView;

class UgcGridAdapter extends BaseAdapter {
	final ShowBrandUgcActivity activity;

	UgcGridAdapter(ShowBrandUgcActivity showBrandUgcActivity) {
		this.activity = showBrandUgcActivity;
	}

	private UgcImageAdapter gridAdapter;

	public UgcImageAdapter getGridAdapter() {
		return gridAdapter;
	}

	@Override
	public int getCount() {
		// The count is fixed at 1, so the whole grid is the list's only row.
		return 1;
	}

	@Override
	public Object getItem(int i) {
		return null;
	}

	@Override
	public long getItemId(int arg0) {
		return 0;
	}

	@Override
	public View getView(int arg0, View arg1, ViewGroup arg2) {
		View view = null;

		if (activity.ugcItems.size() == 0) {
			view = View.inflate(activity,
					R.layout.friends_nothing, null);
		} else {
			view = View.inflate(activity,
					R.layout.show_brand_ugc_item, null);
			MyGridView grid = (MyGridView) view
					.findViewById(R.id.play_show_brand_grid);
			// Each non-empty bind replaces gridAdapter with a new one. getGridAdapter therefore
			// returns the adapter from the latest bind, or null before any non-empty bind.
			gridAdapter = new UgcImageAdapter(activity);

			grid.setAdapter(gridAdapter);
		}
		return view;
	}

}
