package com.belvotix.activity.myinfo;

import com.belvotix.AppGlobals;
import com.belvotix.activity.AddressDataActivity;
import com.belvotix.activity.NetworkAsyncTask;
import com.belvotix.bean.MySelfAttenTion;
import com.belvotix.engine.MyInfoEngine;
import com.belvotix.service.BeanFactory;

/**
 * Fetches one page of the friend's fans, as seen by the logged-in user.
 */
class FansListTask extends NetworkAsyncTask<Void, Void, MySelfAttenTion> {
    final FansOfFansActivity activity;
    private final String endId;
    private final int page;

    /**
     * endId is the paging cursor, a rec_id from the load-more listener.
     */
    FansListTask(FansOfFansActivity activity, AddressDataActivity addressDataActivity, String endId, int page) {
        super(addressDataActivity);
        this.activity = activity;
        this.endId = endId;
        this.page = page;
    }

    @Override
    protected MySelfAttenTion doInBackground(Void... params) {
        MyInfoEngine myInfoEngine = BeanFactory.createBean(MyInfoEngine.class);
        MySelfAttenTion response = myInfoEngine.getMySelfAttenTion(AppGlobals.userId,
                activity.friendId, endId, page);

        return response;
    }

    @Override
    protected void onPostExecute(MySelfAttenTion result) {
        // Null results are passed on for the activity to handle.
        this.activity.onFansLoaded(result);
    }
}
