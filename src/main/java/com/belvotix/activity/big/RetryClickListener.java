package com.belvotix.activity.big;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * Reloads the brand page from the retry layout.
 */
class RetryClickListener implements OnClickListener {
	final ShowBrandActivity activity;

	RetryClickListener(ShowBrandActivity showBrandActivity) {
		this.activity = showBrandActivity;
	}

	@Override
	public void onClick(View v) {
		new BrandDetailTask(activity, activity).execute(new Void[0]);
	}
}
