/*
 * Opens the comments screen from the message fragment. It first clears the third layout's badge
 * title and zeroes the global commented count, then retargets the given intent and launches it
 * through AppNavigator.startIfLoggedIn.
 */
package com.belvotix.ui.fragment;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.belvotix.AppGlobals;
import com.belvotix.activity.news.Friends_Comments;
import com.belvotix.util.AppNavigator;

class CommentClickListener implements OnClickListener {
	
	final MessageFragment holder;
	private final Intent intent;

	CommentClickListener(MessageFragment messageFragment, Intent intent) {
		holder = messageFragment;
		this.intent = intent;
	}
	
	@Override
	public void onClick(View view) {
		holder.fragment.thirdLayout.setTitleSun("");
		AppGlobals.friendNoticeInfos.commented_count = 0;
		// The intent given at construction is retargeted in place on every click.
		intent.setClass(holder.fragment.getActivity(), Friends_Comments.class);
		AppNavigator.startIfLoggedIn(intent, holder.fragment.getActivity());
	}
}
