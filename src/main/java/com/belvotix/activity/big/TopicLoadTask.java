/*
 * Background task that loads the BeanTopic for activity.topicName and writes it into
 * activity.topic from the worker thread. It then calls onTopicLoaded on the UI thread, which reads
 * that field rather than the passed result.
 */
package com.belvotix.activity.big;

import com.belvotix.activity.AddressDataActivity;
import com.belvotix.activity.NetworkAsyncTask;
import com.belvotix.bean.BeanTopic;
import com.belvotix.engine.BigPagerEngine;
import com.belvotix.service.BeanFactory;

class TopicLoadTask extends NetworkAsyncTask {
	final ShowTopicActivity activity;

	TopicLoadTask(ShowTopicActivity showTopicActivity,
			AddressDataActivity activity) {
		super(activity);
		this.activity = showTopicActivity;
	}

	protected BeanTopic loadTopic(Void... voids) {
		BigPagerEngine engine = BeanFactory
				.createBean(BigPagerEngine.class);
		activity.topic = engine.getBeanTopic(activity.topicName);
		return activity.topic;
	}

	protected void showTopic(BeanTopic brand) {
		activity.onTopicLoaded();
	}

	@Override
	protected Object doInBackground(Object... params) {
		return loadTopic((Void[]) params);
	}

	@Override
	protected void onPostExecute(Object result) {
		showTopic((BeanTopic) result);
	}
}
