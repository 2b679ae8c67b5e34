/*
 * Loads a page of a user's favorite topics after lastId off the main thread. It hands the page,
 * together with the append flag unchanged, to ShowTopicAttention.showFans on the UI thread.
 */
package com.belvotix.activity.big;

import com.belvotix.activity.AddressDataActivity;
import com.belvotix.activity.NetworkAsyncTask;
import com.belvotix.bean.FriendAndFans;
import com.belvotix.engine.BigPagerEngine;
import com.belvotix.service.BeanFactory;

class FavoriteTopicsTask extends NetworkAsyncTask {
    private final String userId;
    private final String lastId;
    private final boolean append;
    final ShowTopicAttention activity;

    FavoriteTopicsTask(ShowTopicAttention activity, AddressDataActivity context, String userId, String lastId, boolean append) {
        super(context);
        this.activity = activity;
        this.userId = userId;
        this.lastId = lastId;
        this.append = append;
    }

    protected FriendAndFans loadFavoriteTopics(Void... args) {
        BigPagerEngine engine = BeanFactory.createBean(BigPagerEngine.class);
        // userId and lastId are fixed at construction, so each page needs a new task.
        return engine.getFavoriteTopics(userId, lastId);
    }

    protected void showFavoriteTopics(FriendAndFans data) {
        // This override replaces NetworkAsyncTask's onPostExecute. Calling it here keeps the base
        // step, which runs before showFans. The other tasks here skip it.
        super.onPostExecute(data);
        activity.showFans(data,append);
    }

    @Override
    protected Object doInBackground(Object... params) {
        return loadFavoriteTopics((Void[])params);
    }

    @Override
    protected void onPostExecute(Object o) {
        showFavoriteTopics((FriendAndFans) o);
    }
}
