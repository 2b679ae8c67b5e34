/*
 * Supplies the views for the filter strip. The adapter reports two more rows than
 * activity.filterItems holds and draws the first and last as thin white spacers. Every other
 * position shows entry position - 1, with an icon, image and label chosen by that entry's type.
 * The position arithmetic matches the click listener's mapping.
 */
package com.belvotix.activity.publish;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvotix.R;

class FilterListAdapter extends BaseAdapter {

	final ImageProcessActivity activity;

	FilterListAdapter(ImageProcessActivity activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		// Example: 3 filter items give a count of 5, where positions 0 and 4 are spacers and 1 to
		// 3 are items 0 to 2.
		return activity.filterItems.size() + 2;
	}

	@Override
	public Object getItem(int position) {
		// No item object is exposed, so callers read activity.filterItems directly.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A spacer is a fresh plain View every time, 1 px wide and as tall as the parent.
		if (position == 0 || position == activity.filterItems.size() + 1) {
			convertView = new View(activity);
			convertView.setBackgroundColor(activity.getResources().getColor(
					R.color.main_theme_white));
			convertView.setLayoutParams(new AbsListView.LayoutParams(1,
					LayoutParams.MATCH_PARENT));
		} else {
			// A recycled view is reused only when it is a RelativeLayout, so a recycled spacer is
			// never filled in as an item.
			if (convertView == null || !(convertView instanceof RelativeLayout)) {
				convertView = View.inflate(activity,
						R.layout.image_process_filter_item, null);
			}
			convertView.setLayoutParams(new AbsListView.LayoutParams(
					LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
			ImageView imageView = (ImageView) convertView.findViewById(R.id.backImage);
			TextView textView = (TextView) convertView.findViewById(R.id.filterText);
			// Both drawables are cleared first because the view may have been recycled from an
			// entry of another type, and its old icon or image would otherwise stay.
			imageView.setBackgroundDrawable(null);
			imageView.setImageDrawable(null);
			if (activity.filterItems.get(position - 1).type == 0) {
				String name = activity.filterItems.get(position - 1).strInfo;
				// Type 0 entries load their icon from files/<strInfo>/icon.png in the app's
				// private directory. createFromPath gives null for a missing file, which leaves no
				// background.
				Drawable drawable = BitmapDrawable
						.createFromPath("/data/data/com.belvotix/files/" + name
								+ "/icon.png");
				imageView.setBackgroundDrawable(drawable);
			}
			// The entry labelled 贴纸库 gets the default sticker image on top, whatever its type.
			if (activity.filterItems.get(position - 1).strInfo.equals("贴纸库")) {
				imageView.setImageDrawable(activity.getResources().getDrawable(
						R.drawable.sticker_default));
			}
			if (activity.filterItems.get(position - 1).type == 2) {
				imageView.setImageBitmap(activity.filterItems.get(position - 1).bitmap);
			}
			textView.setText(activity.filterItems.get(position - 1).strInfo);
		}
		return convertView;
	}

}
