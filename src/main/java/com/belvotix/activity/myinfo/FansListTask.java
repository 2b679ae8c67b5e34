package com.belvotix.activity.myinfo;

import com.belvotix.AppGlobals;
import com.belvotix.activity.AddressDataActivity;
import com.belvotix.activity.NetworkAsyncTask;
import com.belvotix.bean.MySelfAttenTion;
import com.belvotix.engine.MyInfoEngine;
import com.belvotix.service.BeanFactory;

/**
 * Fetches one page of the friend's fans for the current category.
 */
class FansListTask extends NetworkAsyncTask<Void, Void, MySelfAttenTion> {
    final FansOfFansActivity activity;
    private final String keyword;
    private final int page;

    /**
     * The keyword is the paging cursor, a rec_id from the load-more listener.
     */
    FansListTask(FansOfFansActivity activity, AddressDataActivity addressDataActivity, String keyword, int page) {
        super(addressDataActivity);
        this.activity = activity;
        this.keyword = keyword;
        this.page = page;
    }

    @Override
    protected MySelfAttenTion doInBackground(Void... params) {
        MyInfoEngine myInfoEngine = BeanFactory.createBean(MyInfoEngine.class);
        MySelfAttenTion response = myInfoEngine.getMySelfAttenTion(AppGlobals.userId,
                activity.friendId, keyword, page);

        return response;
    }

    @Override
    protected void onPostExecute(MySelfAttenTion result) {
        // Null results are passed on for the activity to handle.
        this.activity.onFansLoaded(result);
    }
}
