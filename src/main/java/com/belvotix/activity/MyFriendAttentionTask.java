package com.belvotix.activity;

import com.belvotix.AppGlobals;
import com.belvotix.bean.MySelfAttenTion;
import com.belvotix.engine.MyInfoEngine;
import com.belvotix.service.BeanFactory;

/**
 * Fetches the page of attention data after the paging cursor endId on a background thread and hands the result to
 * MyFriendActivity.showResult on the main thread.
 */
class MyFriendAttentionTask extends NetworkAsyncTask {
	private final String endId;
	private final int type;
	
	final MyFriendActivity activity;

	MyFriendAttentionTask(final MyFriendActivity activity, final AddressDataActivity context, final String endId, final int type) {
		super(context);
		this.activity = activity;
		this.endId = endId;
		this.type = type;
	}

	protected MySelfAttenTion fetchAttention(final Void... params) {
		// The current user id is passed for both of the first two arguments.
		return BeanFactory.createBean(MyInfoEngine.class).getMySelfAttenTion(AppGlobals.userId, AppGlobals.userId, endId, type);
	}

	protected void showAttention(final MySelfAttenTion attention) {
		activity.showResult(attention);
	}

	@Override
	protected Object doInBackground(final Object... params) {
		// The params are passed through as Void[], so callers must supply a Void array or none at
		// all.
		return fetchAttention((Void[]) params);
	}

	@Override
	protected void onPostExecute(final Object object) {
		showAttention((MySelfAttenTion) object);
	}
}
