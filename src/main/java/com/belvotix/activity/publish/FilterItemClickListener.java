/*
 * Handles taps on the ImageProcessActivity filter strip. It maps each list position back to an
 * entry in activity.filterItems. Depending on the entry, it either opens a tag-picking screen or
 * the tag-download screen for a result, or replaces activity.sourceBitmap with a filtered copy of
 * AppGlobals.pendingBitmap and shows that copy.
 */
package com.belvotix.activity.publish;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.belvotix.AppGlobals;
import com.belvotix.util.PhotoFilterHelper;

class FilterItemClickListener implements AdapterView.OnItemClickListener {
	final ImageProcessActivity activity;

	FilterItemClickListener(ImageProcessActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Positions 0 and size + 1 are the spacers; item index is position minus 1. Type 0 opens a
		// tag, 1 opens the tag download screen, 2 applies a filter.
		if (position < 1 || position > activity.filterItems.size()) return;
		switch (activity.filterItems.get(position - 1).type) {
		case 0:
			Intent intent = new Intent(activity, ChooseTagActivity.class);
			intent.putExtra("chooseTag",
					activity.filterItems.get(position - 1).strInfo);
			intent.putExtra("activityName", "ImageProcessActivity");
			// Request code 0 marks the return from tag picking, and request code 1 below marks the
			// return from the download screen.
			activity.startActivityForResult(intent, 0);
			break;
		case 1:
			Intent intenta = new Intent(activity, DownloadTagsActivity.class);
			activity.startActivityForResult(intenta, 1);
			break;
		case 2:
			PhotoFilterHelper filterHelper = new PhotoFilterHelper(activity.getApplicationContext());
        	// The filter always starts from AppGlobals.pendingBitmap, not from the current
        	// sourceBitmap.
        	activity.sourceBitmap = filterHelper.applyFilter(AppGlobals.pendingBitmap, activity.filterItems.get(position - 1).key);
        	activity.imageView.setImageBitmap(activity.sourceBitmap);
			break;
		}
	}

}
