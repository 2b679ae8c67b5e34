/*
 * Fetches new-friend data for Friends_New. doInBackground calls getFriendNewInfo on a
 * FriendInfoEngine from BeanFactory. onPostExecute gives the result and the append flag to
 * newFriends.showResult.
 */
package com.belvotix.activity.news;

import com.belvotix.activity.AddressDataActivity;
import com.belvotix.activity.NetworkAsyncTask;
import com.belvotix.bean.FriendAndFans;
import com.belvotix.engine.FriendInfoEngine;
import com.belvotix.service.BeanFactory;

/**
 * 检索
 */
class NewTask extends NetworkAsyncTask<Void, Void, FriendAndFans> {
    final Friends_New newFriends;

    /**
     * All three values become final fields here, so each query needs a new task.
     */
    NewTask(Friends_New friends, AddressDataActivity context, String userId, String checkTime, boolean append) {
        super(context);
        this.newFriends = friends;
        this.userId = userId;
        this.checkTime = checkTime;
        this.append = append;
    }

    private final String userId;
    private final String checkTime;
    /**
     * append is not sent to the engine; it is held only so showResult receives it with the result.
     */
    private final boolean append;

    @Override
    protected FriendAndFans doInBackground(Void... params) {
        // userId and checkTime are passed to the engine unchanged.
        return BeanFactory.createBean(FriendInfoEngine.class).getFriendNewInfo(userId, checkTime);
    }

    @Override
    protected void onPostExecute(FriendAndFans result) {
        super.onPostExecute(result);
        newFriends.showResult(result, append);
    }
}
