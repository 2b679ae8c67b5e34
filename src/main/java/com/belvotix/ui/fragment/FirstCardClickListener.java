/*
 * Opens the first-card screen by retargeting the intent given at construction and starting it with
 * the fragment's own startActivity. No badge is reset and AppNavigator is not used.
 */
package com.belvotix.ui.fragment;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.belvotix.activity.news.Friends_Firstcard;

class FirstCardClickListener implements OnClickListener {
	
	final MessageFragment holder;
	private final Intent intent;

	FirstCardClickListener(MessageFragment messageFragment, Intent intent) {
		holder = messageFragment;
		this.intent = intent;
	}
	
	@Override
	public void onClick(View view) {
		intent.setClass(holder.fragment.getActivity(), Friends_Firstcard.class);
		holder.fragment.startActivity(intent);
	}
}
