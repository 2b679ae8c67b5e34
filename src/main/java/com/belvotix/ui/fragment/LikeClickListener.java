/*
 * Opens the likes screen from the message fragment. It clears the second layout's badge title and
 * zeroes the global rated count, then retargets the given intent and launches it through
 * AppNavigator.startIfLoggedIn.
 */
package com.belvotix.ui.fragment;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.belvotix.AppGlobals;
import com.belvotix.activity.news.Friends_Like;
import com.belvotix.util.AppNavigator;

class LikeClickListener implements OnClickListener {
	
	final MessageFragment holder;
	private final Intent intent;

	LikeClickListener(MessageFragment messageFragment, Intent intent) {
		holder = messageFragment;
		this.intent = intent;
	}
	
	@Override
	public void onClick(View view) {
		holder.fragment.secondLayout.setTitleSun("");
		AppGlobals.friendNoticeInfos.rated_count = 0;
		// The same intent object is reused, so each click overwrites its target class.
		intent.setClass(holder.fragment.getActivity(), Friends_Like.class);
		AppNavigator.startIfLoggedIn(intent, holder.fragment.getActivity());
	}
}
