/*
 * Sends a follow or unfollow request for one friend row. doInBackground calls
 * FriendInfoEngine.getFriendOperationInfo with the friend id and the operation type (1 follows, 0
 * unfollows, as FriendFollowClickListener passes them). onPostExecute then updates that row on the
 * main thread.
 */
package com.belvotix.activity;

import com.belvotix.bean.MyInfo;
import com.belvotix.bean.MySelfAttenTion.Result;
import com.belvotix.engine.FriendInfoEngine;
import com.belvotix.service.BeanFactory;

class FriendFollowTask extends NetworkAsyncTask {
	private final String friendId;
	private final int operationType;
	private final int position;
	
	final MyFriendAdapter adapter;

	FriendFollowTask(final MyFriendAdapter adapter, final AddressDataActivity context, final String friendId, final int type, final int pos) {
		super(context);
		this.adapter = adapter;
		this.friendId = friendId;
		operationType = type;
		position = pos;
	} // FriendFollowTask()

	protected MyInfo fetchOperationInfo(final Void... params) {
		return BeanFactory.createBean(FriendInfoEngine.class).getFriendOperationInfo(0, friendId, operationType);
	}

	protected void onOperationResult(final MyInfo info) {
		// Only a non-null reply with status 1 changes the row: is_friend becomes 0 for type 0 and
		// 1 for any other type, and the list redraws to swap the flag icon.
		if (info != null && info.status == 1) {
			if (operationType == 0) {
				((Result)adapter.items.get(position)).is_friend = 0;
			} else {
				((Result)adapter.items.get(position)).is_friend = 1;
			}
			adapter.notifyDataSetChanged();
		}
	} // onOperationResult()

	@Override
	protected Object doInBackground(final Object... params) {
		return fetchOperationInfo((Void[]) params);
	}

	@Override
	protected void onPostExecute(final Object object) {
		onOperationResult((MyInfo) object);
	}
}
