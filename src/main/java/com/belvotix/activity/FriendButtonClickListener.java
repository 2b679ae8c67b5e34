/*
 * Toggles friendship for one row of a VisitAdapter: it takes the row's user_id as a string, then
 * requests action 1 when is_friend is 0 and action 0 otherwise. ToggleFriendTask writes that
 * action into is_friend on success.
 */
package com.belvotix.activity;

import android.view.View;

class FriendButtonClickListener implements View.OnClickListener {
	private final int position;
	/**
	 * Overwritten on every click with the current row's id.
	 */
	String userId;
	final VisitAdapter adapter;

	FriendButtonClickListener(VisitAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View view) {
		if (adapter.mode == 1) {
			userId = adapter.results.get(position).user_id.toString();
		} else {
			userId = adapter.results.get(position).user_id.toString();
		}
		if (adapter.results.get(position).is_friend == 0) {
			adapter.toggleFriend(userId, position, 1);
		} else {
			adapter.toggleFriend(userId, position, 0);
		}
	}
}
