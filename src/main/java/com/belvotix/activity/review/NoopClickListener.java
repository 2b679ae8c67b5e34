/*
 * Listener for the "否" button of the cancel dialog; it does nothing itself, so the publish screen
 * stays open.
 */
package com.belvotix.activity.review;

import android.view.View;

/**
 * 发布点评界面-取消对话框“否”按钮监听
 *
 */
class NoopClickListener implements View.OnClickListener {
	final PublishReviewActivity activity;
	NoopClickListener(PublishReviewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {}
}
