/*
 * Live brand search for the category screen. Every text change either hides both result views or
 * calls the activity's searchBrands with the trimmed keyword.
 */
package com.belvotix.activity.big;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

/**
 * Searches the category's brands as the user types; empty text hides the results and the empty
 * view.
 */
class CategoryBrandSearchWatcher implements TextWatcher {
	final CategoryBrandActivity activity;

	CategoryBrandSearchWatcher(CategoryBrandActivity activity) {
		this.activity = activity;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// The keyword is trimmed, so text of spaces only counts as empty and hides the views
		// instead of starting a search.
		String keyword = s.toString().trim();
		if (TextUtils.isEmpty(keyword)) {
			activity.brandListView.setVisibility(View.GONE);
			activity.emptyLayout.setVisibility(View.GONE);
		} else {
			activity.searchBrands(keyword);
		}
	}

	@Override
	public void afterTextChanged(Editable s) {
	}
}
