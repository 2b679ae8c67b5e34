/*
 * Runs a friend search for Friends_Searchfor. doInBackground calls getFriendSearchInfo on a
 * FriendInfoEngine from BeanFactory. onPostExecute passes the result with the append flag to
 * searchfor.showResult.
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
class SearchforTask extends NetworkAsyncTask<Void, Void, FriendAndFans> {
    final Friends_Searchfor searchfor;

    /**
     * All inputs become final fields here, so a new search or page needs a new task.
     */
    SearchforTask(Friends_Searchfor searchfor, AddressDataActivity context, String userId, String keyWords, String endId, boolean append) {
        super(context);
        this.searchfor = searchfor;
        this.userId = userId;
        this.keyWords = keyWords;
        this.endId = endId;
        this.append = append;
    }

    private final String userId;
    private final String keyWords;
    private final String endId;
    /**
     * append is the only field not sent to the engine; it travels to showResult with the result.
     */
    private final boolean append;

    @Override
    protected FriendAndFans doInBackground(Void... params) {
        // userId, keyWords and endId go to the engine unchanged; empty or null values are not
        // filtered here.
        return BeanFactory.createBean(FriendInfoEngine.class).getFriendSearchInfo(userId, keyWords, endId);
    }

    @Override
    protected void onPostExecute(FriendAndFans result) {
        super.onPostExecute(result);
        searchfor.showResult(result, append);
    }
}
