/*
 * Fetches like info for Friends_Like. doInBackground sends id to getFriendLikeInfo on a
 * FriendInfoEngine from BeanFactory. onPostExecute passes the result and the stored position to
 * like.showResult.
 */
package com.belvotix.activity.news;

import com.belvotix.activity.AddressDataActivity;
import com.belvotix.activity.NetworkAsyncTask;
import com.belvotix.bean.FriendsSociallyInfo;
import com.belvotix.engine.FriendInfoEngine;
import com.belvotix.service.BeanFactory;

/**
 * 检索动态信息
 */
class LikeTask extends NetworkAsyncTask<Void, Void, FriendsSociallyInfo> {
    final Friends_Like like;

    LikeTask(Friends_Like like, AddressDataActivity context, String id, int position) {
        super(context);
        this.like = like;
        this.id = id;
        this.position = position;
    }

    private final String id;
    /**
     * position never reaches the engine; it is only handed back to showResult with the result.
     */
    private final int position;

    @Override
    protected FriendsSociallyInfo doInBackground(Void... params) {
        return BeanFactory.createBean(FriendInfoEngine.class).getFriendLikeInfo(id);
    }

    @Override
    protected void onPostExecute(FriendsSociallyInfo result) {
        super.onPostExecute(result);
        like.showResult(result, position);
    }
}
