/*
 * Confirms cancelling a review: it clears the brand held in AppGlobals, so a later publish screen
 * starts with no brand, and closes the activity.
 */
package com.belvotix.activity.review;

import android.view.View;

import com.belvotix.AppGlobals;

class CancelPublishListener implements View.OnClickListener {
	final PublishReviewActivity activity;
	CancelPublishListener(PublishReviewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		AppGlobals.reviewBrandName = "";
		AppGlobals.reviewBrandId = 0;
		activity.finish();
	}
}
