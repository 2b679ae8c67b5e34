/*
 * Starts Friends_Add through the fragment's startActivity, with the fragment's host activity from
 * getActivity() as the Intent's context, so the fragment must still be attached when the click
 * arrives.
 */
package com.belvotix.ui.fragment;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.belvotix.activity.news.Friends_Add;

/**
 * The message tab's header opens the add-friends screen.
 */
class InfoClickListener implements OnClickListener {
	final InfoFragment fragment;

	InfoClickListener(InfoFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.startActivity(new Intent(fragment.getActivity(), Friends_Add.class));
	}
}
