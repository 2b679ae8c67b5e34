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
     * Append decides whether results extend or replace the shown list.
     */
    NewTask(Friends_New friends, AddressDataActivity context, String name, String region, boolean append) {
        super(context);
        this.newFriends = friends;
        this.name = name;
        this.region = region;
        this.append = append;
    }

    private final String name;
    private final String region;
    private final boolean append;

    @Override
    protected FriendAndFans doInBackground(Void... params) {
        // Name and region are passed to the engine unchanged.
        return BeanFactory.createBean(FriendInfoEngine.class).getFriendNewInfo(name, region);
    }

    @Override
    protected void onPostExecute(FriendAndFans result) {
        super.onPostExecute(result);
        newFriends.showResult(result, append);
    }
}
