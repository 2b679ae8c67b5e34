/*
 * Loads topics for MyTopicActivity. doInBackground asks MyInfoEngine.getMySelfTopic with the
 * signed-in AppGlobals.userId and the target userId. onPostExecute, on the main thread, passes the
 * result to showResult, including a null result.
 */
package com.belvotix.activity;

import com.belvotix.AppGlobals;
import com.belvotix.bean.MySelfTopic;
import com.belvotix.engine.MyInfoEngine;
import com.belvotix.service.BeanFactory;

/**
 * Loads a user's topics in the background. The append flag goes to showResult unchanged.
 */
class MyTopicLoadTask extends NetworkAsyncTask {
	private final String userId;
	private final boolean append;
	
	final MyTopicActivity activity;

	MyTopicLoadTask(final MyTopicActivity activity, final AddressDataActivity context, final String userId, final boolean append) {
		super(context);
		this.activity = activity;
		this.userId = userId;
		this.append = append;
	}

	protected MySelfTopic fetchTopic(final Void... params) {
		// The first argument is always the global user id; the second is the user whose topics are
		// requested.
		return BeanFactory.createBean(MyInfoEngine.class).getMySelfTopic(AppGlobals.userId, userId);
	}

	protected void onTopicLoaded(final MySelfTopic topic) {
		activity.showResult(topic, append);
	}

	@Override
	protected Object doInBackground(final Object... params) {
		return fetchTopic((Void[]) params);
	} // doInBackground()

	@Override
	protected void onPostExecute(final Object object) {
		// The cast relies on doInBackground returning a MySelfTopic or null.
		onTopicLoaded((MySelfTopic) object);
	} // onPostExecute()
}
