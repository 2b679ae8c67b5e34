/*
 * Click handler for a feed row's avatar; it opens the public profile of the row's user and passes
 * a back-button label.
 */
package com.belvotix.adapter;

import android.view.View;

import com.belvotix.util.AppNavigator;

class ReplyClickListener implements View.OnClickListener {
	final SociallyInfoAdapter adapter;

	private final int position;
	
	ReplyClickListener(SociallyInfoAdapter src,int position) {
		adapter=src;
		this.position = position;
	}
	@Override
	public void onClick(View arg0) {
		AppNavigator.startPersonalPublic(adapter.context,
				adapter.items.get(this.position).user_id, "返回");
	}
}
