/*
 * Ties the friend-search box to the activity's clearIcon, showing the icon only while the box
 * holds any text.
 */
package com.belvotix.activity.news;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

/**
 * Shows the clear icon while the search box holds text.
 */
class SearchInputWatcher implements TextWatcher {
	final Friends_Add activity;

	SearchInputWatcher(Friends_Add activity) {
		this.activity = activity;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// The raw text is checked without trimming, so a single space already shows the clear
		// icon.
		activity.clearIcon.setVisibility(TextUtils.isEmpty(s) ? View.GONE : View.VISIBLE);
	}

	@Override
	public void afterTextChanged(Editable s) {
	}
}
