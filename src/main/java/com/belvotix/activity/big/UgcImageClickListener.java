/*
 * Opens ShowOneBrandUgcActivity at the tapped grid position, sharing ugcItems through
 * AppGlobals.diaryTags rather than the intent.
 */
package com.belvotix.activity.big;

import android.content.Intent;
import android.view.View;

import com.belvotix.AppGlobals;

class UgcImageClickListener implements View.OnClickListener {
	final UgcImageAdapter adapter;
	private final int position;

	UgcImageClickListener(UgcImageAdapter ugcImageAdapter, int position) {
		this.adapter = ugcImageAdapter;
		this.position = position;
	}

	@Override
	public void onClick(View arg0) {
		// resumed is cleared once the viewer starts, so further taps are ignored until it is set
		// again. brandName is overwritten with a fixed label before it is sent.
		if (adapter.activity.resumed) {
			Intent ugcIntent = new Intent(adapter.activity,
					ShowOneBrandUgcActivity.class);
			adapter.activity.brandName = "返回";
			ugcIntent.putExtra("brand_name", adapter.activity.brandName);
			ugcIntent.putExtra("position", position);
			AppGlobals.diaryTags = adapter.activity.ugcItems;
			adapter.activity.startActivity(ugcIntent);
			adapter.activity.resumed = false;
		}
	}

}
