/*
 * Opens SearchBigActivity from BigFragment, with no extras, when the search button is tapped.
 */
package com.belvotix.ui.fragment;

import android.content.Intent;
import android.view.View;

import com.belvotix.activity.big.SearchBigActivity;

/**
 * 搜索按钮点击监听器
 */
class SearchClickListener implements View.OnClickListener {

	final BigFragment fragment;
	
	SearchClickListener(BigFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(fragment.context, SearchBigActivity.class);
		fragment.startActivity(intent);
	}

}
