/*
 * Supplies the brand page's diary section as one list row. That row is rebuilt on each getView
 * from the activity's diaryList.
 */
package com.belvotix.activity.big;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.belvotix.R;
import com.belvotix.ui.MyGridView;

/**
 * Single-row grid view of the brand page: the empty layout, or a grid of all diary thumbnails.
 */
class DiaryListAdapter extends BaseAdapter {
	final ShowBrandActivity activity;

	DiaryListAdapter(ShowBrandActivity showBrandActivity) {
		this.activity = showBrandActivity;
	}

	@Override
	public int getCount() {
		// There is always exactly one row. The number of diaries only decides what that row holds.
		return 1;
	}

	@Override
	public Object getItem(int i) {
		return null;
	}

	@Override
	public long getItemId(int i) {
		return 0;
	}

	@Override
	public View getView(int i, View convertView, ViewGroup parent) {
		// The check runs on every getView, so after notifyDataSetChanged the row switches between
		// the empty layout and the grid. convertView is never reused.
		if (activity.diaryList.size() == 0) {
			return View.inflate(activity, R.layout.friends_nothing, null);
		}
		View view = View.inflate(activity, R.layout.show_brand_ugc_item, null);
		MyGridView grid = (MyGridView) view
				.findViewById(R.id.play_show_brand_grid);
		// A new grid adapter is made on each call and reads its data from the same activity.
		grid.setAdapter(new ShowBrandGridAdapter(activity));
		return view;
	}
}
