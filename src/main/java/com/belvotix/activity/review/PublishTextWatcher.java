/*
 * Keeps PublishReviewActivity.hasContent in step with the review box and asks the activity to
 * refresh its submit button after each change.
 */
package com.belvotix.activity.review;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

/**
 * Marks whether the review text holds anything and refreshes the submit button.
 */
class PublishTextWatcher implements TextWatcher {
	final PublishReviewActivity activity;

	PublishTextWatcher(PublishReviewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// Trimmed, so text of only spaces sets hasContent to false. The flag is set before
		// refreshSubmitState, which therefore sees the new value.
		activity.hasContent = !TextUtils.isEmpty(s.toString().trim());
		activity.refreshSubmitState();
	}

	@Override
	public void afterTextChanged(Editable s) {
	}
}
