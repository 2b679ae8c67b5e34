/*
 * Searches topics by keyword off the main thread. The result goes to
 * SearchBigActivity.updateTopics on the UI thread. The keyword is fixed at construction, so each
 * query needs a new task.
 */
package com.belvotix.activity.big;

import com.belvotix.activity.AddressDataActivity;
import com.belvotix.activity.NetworkAsyncTask;
import com.belvotix.bean.BeanTopic;
import com.belvotix.engine.BigPagerEngine;
import com.belvotix.service.BeanFactory;

class SearchTopicTask extends NetworkAsyncTask{
    private final String keyword;
    final SearchBigActivity activity;

    SearchTopicTask(SearchBigActivity activity, AddressDataActivity context, String keyword) {
        super(context);
        this.activity = activity;
        this.keyword = keyword;
    }

    protected BeanTopic searchTopic(Void... args) {
        BigPagerEngine engine = BeanFactory.createBean(BigPagerEngine.class);
        return engine.getSearchBeanTopic(keyword);
    }

    protected void showTopic(BeanTopic data) {
        activity.updateTopics(data);
    }

    @Override
    protected Object doInBackground(Object... params) {
        return searchTopic((Void[])params);
    }

    @Override
    protected void onPostExecute(Object o) {
        showTopic((BeanTopic) o);
    }
}
