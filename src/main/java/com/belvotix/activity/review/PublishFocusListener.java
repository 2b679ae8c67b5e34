/*
 * On a tap of the comment box, clears the nickname hint and shows the cursor that initListeners
 * hid.
 */
package com.belvotix.activity.review;

import android.view.View;

/**
 * 发布点评界面-再次获取焦点
 *
 */
class PublishFocusListener implements View.OnClickListener {
	final PublishReviewActivity activity;
	PublishFocusListener(PublishReviewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0) {
		activity.commentInput.setHint("");
		activity.commentInput.setCursorVisible(true);
	}
}
