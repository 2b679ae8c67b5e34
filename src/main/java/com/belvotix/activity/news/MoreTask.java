/*
 * Fetches a page of friend data for Friends_More. doInBackground calls getFriendMoreInfo on a
 * FriendInfoEngine obtained from BeanFactory. onPostExecute hands the result and the append flag
 * to more.showResult.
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
class MoreTask extends NetworkAsyncTask<Void, Void, FriendAndFans> {
    final Friends_More more;

    /**
     * All inputs become final fields here, so each page request needs a new task instance.
     */
    MoreTask(Friends_More more, AddressDataActivity context, String userId, String endId, boolean append) {
        super(context);
        this.more = more;
        this.userId = userId;
        this.endId = endId;
        this.append = append;
    }

    private final String userId;
    private final String endId;
    private final boolean append;

    @Override
    protected FriendAndFans doInBackground(Void... params) {
        // Only userId and endId reach the engine; append is applied only when the result is shown.
        return BeanFactory.createBean(FriendInfoEngine.class).getFriendMoreInfo(userId, endId);
    }

    @Override
    protected void onPostExecute(FriendAndFans result) {
        super.onPostExecute(result);
        more.showResult(result, append);
    }
}
