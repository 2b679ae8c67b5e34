/*
 * Closes the recommendation screen by finishing RecommendActivity when the back view is tapped.
 */
package com.belvotix.activity;

import android.view.View;

class RecommendBackClickListener implements View.OnClickListener {
	final RecommendActivity activity;

	RecommendBackClickListener(RecommendActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
