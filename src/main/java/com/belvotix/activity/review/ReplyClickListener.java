/*
 * Opens the public page of the user who wrote the comment at the stored position, passing "返回"
 * along. It reads the list when tapped, not when the listener is built.
 */
package com.belvotix.activity.review;

import android.view.View;

import com.belvotix.util.AppNavigator;

/**
 * 头像点击事件
 */
class ReplyClickListener implements View.OnClickListener {
	final CommentAdapter adapter;
	private final int position;
	ReplyClickListener(CommentAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		AppNavigator.startPersonalPublic(adapter.activity,adapter.activity.comments.get(position).user_id,"返回");
	}
}
