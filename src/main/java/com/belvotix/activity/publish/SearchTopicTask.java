/*
 * Queries PublishEngine for the topic name captured at construction, off the UI thread, then
 * passes the result to AddTopicActivity.showSearchResult.
 */
package com.belvotix.activity.publish;

import com.belvotix.activity.AddressDataActivity;
import com.belvotix.activity.NetworkAsyncTask;
import com.belvotix.bean.SeachTopic;
import com.belvotix.engine.PublishEngine;
import com.belvotix.service.BeanFactory;

class SearchTopicTask extends NetworkAsyncTask {

    /**
     * Fixed per task, so a new search needs a new task; an AsyncTask instance can execute only
     * once.
     */
    private final String topicName;

    final AddTopicActivity activity;

    SearchTopicTask(AddTopicActivity arg0, AddressDataActivity arg1, String arg2) {
        super(arg1);
        this.activity = arg0;
        this.topicName = arg2;
    }

    protected SeachTopic searchTopic(Void... arg0) {
        PublishEngine engine = BeanFactory.createBean(PublishEngine.class);
        return engine.getSeachTopic(topicName);
    }

    protected void showTopic(SeachTopic topic) {
        activity.showSearchResult(topic);
    }

    @Override
    protected Object doInBackground(Object... arg0) {
        return searchTopic((Void[])arg0);
    }

    /**
     * Runs on the UI thread; the result, possibly null, goes straight to the activity.
     */
    @Override
    protected void onPostExecute(Object arg0) {
        showTopic((SeachTopic)arg0);
    }

}
