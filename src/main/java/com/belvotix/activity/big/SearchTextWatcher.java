/*
 * Switches SearchBigActivity's search panel as the query text changes. Empty or null text hides
 * the search button and shows the result list. Any other text hides the results and shows the
 * loading icon and a clickable search button. No search is started here; only visibility and
 * labels change.
 */
package com.belvotix.activity.big;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.belvotix.R;

class SearchTextWatcher implements TextWatcher {
    final SearchBigActivity activity;

    SearchTextWatcher(SearchBigActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {
        //do nothing
    }

    @Override
    public void onTextChanged(CharSequence s, int i, int i1, int i2) {
        if (TextUtils.isEmpty(s)) {
            activity.searchButton.setVisibility(View.INVISIBLE);
            activity.resultListView.setVisibility(View.VISIBLE);
        } else {
            activity.searchButton.setVisibility(View.VISIBLE);
            activity.resultListView.setVisibility(View.INVISIBLE);
            activity.loadingIcon.setVisibility(View.VISIBLE);
            activity.searchButton.setClickable(true);
            // The status label is a fixed prefix followed by the typed text in quotes. For
            // example, typing abc shows the prefix, then "abc".
            activity.statusText.setText("搜索\"" + s + "\"");
            activity.statusText.setTextColor(activity.getResources().getColor(R.color.home));
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        //do nothing
    }
}
