/*
 * Sends a friend operation for userId in the background, and only when the reply has status 1
 * writes the action into the row's is_friend and calls notifyDataSetChanged so the row rebinds
 * with the new button image. A null reply or any other status leaves the row as it was.
 */
package com.belvotix.activity;

import com.belvotix.bean.MyInfo;
import com.belvotix.engine.FriendInfoEngine;
import com.belvotix.service.BeanFactory;

class ToggleFriendTask extends NetworkAsyncTask<Void, String, MyInfo> {
	private final String userId;
	private final int action;
	/**
	 * Fixed when the task is built, so it indexes results as they stood at click time.
	 */
	private final int position;
	final VisitAdapter adapter;

	ToggleFriendTask(VisitAdapter adapter, AddressDataActivity context, String userId, int action, int position) {
		super(context);
		this.adapter = adapter;
		this.userId = userId;
		this.action = action;
		this.position = position;
	}

	@Override
	protected MyInfo doInBackground(Void... params) {
		return BeanFactory.createBean(FriendInfoEngine.class).getFriendOperationInfo(0, userId, action);
	}

	@Override
	protected void onPostExecute(MyInfo result) {
		if (result != null && result.status == 1) {
			if (action == 0) {
				adapter.results.get(position).is_friend = 0;
			} else {
				adapter.results.get(position).is_friend = 1;
			}
			adapter.notifyDataSetChanged();
		}
	}
}
