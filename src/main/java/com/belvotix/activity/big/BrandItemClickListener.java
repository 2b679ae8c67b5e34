/*
 * Opens the single-diary viewer for a tapped brand-grid image. It passes the activity's back label
 * and the tapped position in the intent, and shares the whole diary list through
 * AppGlobals.diaryTags.
 */
package com.belvotix.activity.big;

import android.content.Intent;
import android.view.View;

import com.belvotix.AppGlobals;

class BrandItemClickListener implements View.OnClickListener {
	final ShowBrandGridAdapter adapter;
	private final int position;

	BrandItemClickListener(ShowBrandGridAdapter showBrandGridAdapter,
			int position) {
		this.adapter = showBrandGridAdapter;
		this.position = position;
	}

	@Override
	public void onClick(View arg0) {
		// isResumed is cleared once the viewer starts, so any further taps do nothing until it is
		// set true again.
		if (adapter.activity.isResumed) {
			Intent diaryIntent = new Intent(adapter.activity,
					ShowOneBrandUgcActivity.class);
			diaryIntent
					.putExtra("brand_name", adapter.activity.backLabel);
			diaryIntent.putExtra("position", position);
			AppGlobals.diaryTags = adapter.activity.diaryList;
			adapter.activity.startActivity(diaryIntent);
			adapter.activity.isResumed = false;
		}
	}

}
