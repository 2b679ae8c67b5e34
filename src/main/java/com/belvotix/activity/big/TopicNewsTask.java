/*
 * Loads news for the activity's tagId off the main thread, together with the tag string given at
 * construction. The result goes to TopicNewsListActivity.showNews on the UI thread.
 */
package com.belvotix.activity.big;

import com.belvotix.activity.AddressDataActivity;
import com.belvotix.activity.NetworkAsyncTask;
import com.belvotix.bean.TopicNews;
import com.belvotix.engine.BigPagerEngine;
import com.belvotix.service.BeanFactory;

class TopicNewsTask extends NetworkAsyncTask {
    private final String tag;
    final TopicNewsListActivity activity;

    TopicNewsTask(TopicNewsListActivity activity, AddressDataActivity context, String tag) {
        super(context);
        this.activity = activity;
        this.tag = tag;
    }

    protected TopicNews loadTopicNews(Void... args) {
        BigPagerEngine engine = BeanFactory.createBean(BigPagerEngine.class);
        // tagId is read from the activity when the task runs, while tag is fixed in the
        // constructor.
        return engine.getPagerTopicNews(activity.tagId, tag);
    }

    protected void showTopicNews(TopicNews data) {
        activity.showNews(data);
    }

    @Override
    protected Object doInBackground(Object... params) {
        return loadTopicNews((Void[]) params);
    }

    @Override
    protected void onPostExecute(Object o) {
        showTopicNews((TopicNews) o);
    }
}
