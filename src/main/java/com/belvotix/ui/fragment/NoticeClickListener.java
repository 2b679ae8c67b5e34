package com.belvotix.ui.fragment;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.belvotix.AppGlobals;
import com.belvotix.activity.news.Friends_Notice;
import com.belvotix.util.AppNavigator;

class NoticeClickListener implements OnClickListener {
	
	final MessageFragment holder;
	private final Intent intent;

	NoticeClickListener(MessageFragment messageFragment, Intent intent) {
		holder = messageFragment;
		this.intent = intent;
	}
	
	@Override
	public void onClick(View view) {
		// Clears the badge text and the stored notice count before leaving, so the badge does not
		// reappear on return.
		holder.fragment.firstLayout.setTitleSun("");
		AppGlobals.friendNoticeInfos.notice_count = 0;
		intent.setClass(holder.fragment.getActivity(), Friends_Notice.class);
		// Opens the notice screen only when logged in; the count is cleared either way.
		AppNavigator.startIfLoggedIn(intent, holder.fragment.getActivity());
	}
}
