/*
 * Marks the rating as changed on any change, whether or not fromUser is set, then rechecks the
 * submit button, which needs this flag along with the brand and content flags.
 */
package com.belvotix.activity.review;

import com.belvotix.ui.widget.ColoredRatingBar;
import com.belvotix.ui.widget.OnRatingChangeListener;

/**
 * 发布点评界面-打分监听
 *
 */
class PublishRatingListener implements OnRatingChangeListener {
	final PublishReviewActivity activity;
	PublishRatingListener(PublishReviewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRatingChanged(ColoredRatingBar ratingBar, float rating, boolean fromUser) {
		activity.ratingChanged = true;
		activity.refreshSubmitState();
	}
}
