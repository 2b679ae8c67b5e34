/*
 * Click handler for the follow flag in a MyFriendAdapter row. It reads the row's Result by its
 * captured position, then asks the adapter to follow (type 1) when is_friend is 0 and to unfollow
 * (type 0) otherwise.
 */
package com.belvotix.activity;

import android.view.View;

import com.belvotix.bean.MySelfAttenTion.Result;

class FriendFollowClickListener implements View.OnClickListener {
	private final int position;
	String friendId;
	
	final MyFriendAdapter adapter;

	FriendFollowClickListener(final MyFriendAdapter adapter, final int arg0) {
		this.adapter = adapter;
		position = arg0;
	}

	@Override
	public void onClick(final View view) {
		if (adapter.listType == 1) {
			friendId = ((Result)adapter.items.get(position)).id
					.toString();
		} else {
			friendId = ((Result)adapter.items.get(position)).id
					.toString();
		}
		if (((Result)adapter.items.get(position)).is_friend == 0) {
			adapter.toggleFriend(friendId, position, 1); // 点击关注某人
		} else {
			adapter.toggleFriend(friendId, position, 0); // 点击取消关注某人
		}
	}
}
