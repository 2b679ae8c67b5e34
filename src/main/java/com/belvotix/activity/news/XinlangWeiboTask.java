/*
 * Loads Xinlang friend data for Friend_WeiBo. doInBackground calls getFriendXinlang on a
 * FriendInfoEngine from BeanFactory with no arguments. onPostExecute feeds the result through
 * weibo.collectWeiboIds into weibo.queryFriendsBy.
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
class XinlangWeiboTask extends
        NetworkAsyncTask<Void, Void, FriendAndFans> {
    final Friend_WeiBo weibo;

    /**
     * Takes no query values, since getFriendXinlang is called with no arguments.
     */
    XinlangWeiboTask(Friend_WeiBo weibo, AddressDataActivity context) {
        super(context);
        this.weibo = weibo;

    }

    @Override
    protected FriendAndFans doInBackground(Void... params) {
        return BeanFactory.createBean(FriendInfoEngine.class)
                .getFriendXinlang();
    }

    @Override
    protected void onPostExecute(FriendAndFans result) {
        super.onPostExecute(result);
        // The raw result first goes through collectWeiboIds, and only its return value reaches
        // queryFriendsBy.
        weibo.queryFriendsBy(weibo.collectWeiboIds(result));
    }
}
