/*
 * Fetches Sina Weibo friend data for Friend_WeiBo. doInBackground calls GetSinaWeiBo with weiboId
 * on a FriendInfoEngine from BeanFactory. onPostExecute passes the result straight to
 * weibo.onFriendsLoaded.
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
class SinaWeiboTask extends NetworkAsyncTask<Void, Void, FriendAndFans> {
    final Friend_WeiBo weibo;

    SinaWeiboTask(Friend_WeiBo weibo, AddressDataActivity context, String weiboid) {
        super(context);
        this.weibo = weibo;
        this.weiboId = weiboid;
    }

    /**
     * weiboId is the only input and is fixed at construction.
     */
    private final String weiboId;

    @Override
    protected FriendAndFans doInBackground(Void... params) {
        return BeanFactory.createBean(FriendInfoEngine.class).GetSinaWeiBo(weiboId);
    }

    @Override
    protected void onPostExecute(FriendAndFans result) {
        weibo.onFriendsLoaded(result);
    }
}
