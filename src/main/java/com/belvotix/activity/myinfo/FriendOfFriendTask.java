/*
 * Runs one friend-page request and passes the outcome back. doInBackground calls MyInfoEngine with
 * the global AppGlobals.userId, the activity's friendId, and the endId and page fixed at
 * construction. onPostExecute casts the result and forwards it, null included, to
 * activity.onFriendsLoaded.
 */
package com.belvotix.activity.myinfo;

import com.belvotix.activity.AddressDataActivity;
import com.belvotix.activity.NetworkAsyncTask;
import com.belvotix.AppGlobals;
import com.belvotix.bean.MySelfAttenTion;
import com.belvotix.engine.MyInfoEngine;
import com.belvotix.service.BeanFactory;

/**
 * Loads one page of a user's friends, as seen by the logged-in user, and hands it to the
 * activity.
 */
class FriendOfFriendTask extends NetworkAsyncTask {
    final FriendOfFriendActivity activity;
    /**
     * Paging cursor, passed unchanged to getMySelfAttenTion.
     */
    private final String endId;
    private final int page;

    FriendOfFriendTask(FriendOfFriendActivity activity, AddressDataActivity dataActivity, String endId, int page) {
        super(dataActivity);
        this.activity = activity;
        this.endId = endId;
        this.page = page;
    }

    protected MySelfAttenTion fetchFriends(Void... args) {
        return BeanFactory.createBean(MyInfoEngine.class).getMySelfAttenTion(AppGlobals.userId, activity.friendId, endId, page);
    }

    protected void onFriendsLoaded(MySelfAttenTion tion) {
        activity.onFriendsLoaded(tion);
    }

    @Override
    protected Object doInBackground(Object... params) {
        return fetchFriends((Void[]) params);
    }

    @Override
    protected void onPostExecute(Object result) {
        onFriendsLoaded((MySelfAttenTion) result);
    }
}
