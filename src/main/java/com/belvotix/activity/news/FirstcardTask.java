/*
 * Fetches first-card data for Friends_Firstcard. doInBackground sends recId to
 * getFriendFirstCardInfo on a FriendInfoEngine from BeanFactory. onPostExecute hands the result
 * and the append flag to showResult.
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
class FirstcardTask extends NetworkAsyncTask<Void, Void, FriendAndFans> {
    final Friends_Firstcard firstcard;

    FirstcardTask(Friends_Firstcard fc, AddressDataActivity context, String id, boolean append) {
        super(context);
        this.firstcard = fc;
        this.recId = id;
        this.append = append;
    }

    /**
     * recId is the only value sent to the engine; append is kept only for showResult.
     */
    private final String recId;
    private final boolean append;

    @Override
    protected FriendAndFans doInBackground(Void... params) {
        return BeanFactory.createBean(FriendInfoEngine.class).getFriendFirstCardInfo(recId);
    }

    @Override
    protected void onPostExecute(FriendAndFans result) {
        super.onPostExecute(result);
        firstcard.showResult(result, append);
    }
}
