/*
 * Drives store search suggestions. Each change empties the current results. It then hides the
 * clear button, or shows it and asks for new suggestions for the trimmed keyword.
 */
package com.belvotix.activity.store;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

/**
 * Replaces the suggestions as the search text changes; the clear icon shows while there is text.
 */
class SearchTextWatcher implements TextWatcher {
	final StoreSearchActivity activity;

	SearchTextWatcher(StoreSearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		String keyword = s.toString().trim();
		// Old suggestions are cleared and redrawn before any new request, so the list never shows
		// results for earlier text while waiting.
		activity.searchResults.clear();
		activity.searchAdapter.notifyDataSetChanged();
		if (TextUtils.isEmpty(keyword)) {
			// INVISIBLE rather than GONE keeps the button's space, so the layout does not shift as
			// text appears.
			activity.clearButton.setVisibility(View.INVISIBLE);
		} else {
			activity.clearButton.setVisibility(View.VISIBLE);
			activity.requestSearchSuggestions(keyword);
		}
	}

	@Override
	public void afterTextChanged(Editable s) {
	}
}
