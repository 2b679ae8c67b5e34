package com.belvotix.activity;

import com.belvotix.AppGlobals;
import com.belvotix.bean.MySelfVisit;
import com.belvotix.engine.MyInfoEngine;
import com.belvotix.service.BeanFactory;

/**
 * Loads the visit record for targetUserId for the logged-in user, then hands the
 * result back to the activity on the UI thread.
 */
class LoadMySelfVisitTask extends NetworkAsyncTask<Void, String, MySelfVisit> {
	final MyVisitActivity activity;
	private final String targetUserId;

	LoadMySelfVisitTask(MyVisitActivity activity, AddressDataActivity context, String targetUserId) {
		super(context);
		this.activity = activity;
		this.targetUserId = targetUserId;
	}

	@Override
	protected MySelfVisit doInBackground(Void... params) {
		// Runs off the main thread, and whatever the engine returns, null included, goes straight
		// to showResult.
		return BeanFactory.createBean(MyInfoEngine.class).getMySelfVisit(AppGlobals.userId, targetUserId);
	}

	@Override
	protected void onPostExecute(MySelfVisit result) {
		activity.showResult(result);
	}
}
