/*
 * Opens PersonalPublicActivity for the tapped friend row. It passes the row's id as friend_id and
 * the owning MyFriendActivity's title as guanzhu, and starts the screen from the adapter's
 * context.
 */
package com.belvotix.activity;

import android.content.Intent;
import android.view.View;

import com.belvotix.activity.myinfo.PersonalPublicActivity;
import com.belvotix.bean.MySelfAttenTion.Result;

class FriendItemClickListener implements View.OnClickListener {
	private final int position;
	
	final MyFriendAdapter adapter;

	FriendItemClickListener(final MyFriendAdapter adapter, final int arg0) {
		this.adapter = adapter;
		position = arg0;
	}

	@Override
	public void onClick(final View view) {
		Intent intent = new Intent();
		intent.putExtra("friend_id", ((Result)adapter.items.get(position)).id);
		intent.putExtra("guanzhu", adapter.activity.title);
		intent.setClass(adapter.context, PersonalPublicActivity.class);
		adapter.context.startActivity(intent);
	}
}
