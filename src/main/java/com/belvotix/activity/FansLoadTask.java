/*
 * The engine request runs in doInBackground, and whatever MyInfoEngine returns goes to
 * MyFansActivity.showResult on the UI thread together with the loadMore flag. The paging values
 * endId and page are fixed when the task is built.
 */
package com.belvotix.activity;

import com.belvotix.AppGlobals;
import com.belvotix.bean.MySelfAttenTion;
import com.belvotix.engine.MyInfoEngine;
import com.belvotix.service.BeanFactory;

/**
 * Loads one page of fans after the paging cursor endId and hands the result to the activity.
 */
class FansLoadTask extends NetworkAsyncTask<Void, Integer, MySelfAttenTion> {
    final MyFansActivity activity;
    private final String endId;
    private final int page;
    /**
     * FansPullListener.onLoadMore builds this task with true; the flag is forwarded unchanged to
     * showResult.
     */
    private final boolean loadMore;

    /**
     * The AddressDataActivity goes to the base task, while the MyFansActivity receives the result.
     */
    FansLoadTask(MyFansActivity a, AddressDataActivity c, String endId, int page, boolean loadMore) {
        super(c);
        activity = a;
        this.endId = endId;
        this.page = page;
        this.loadMore = loadMore;
    }

    protected MySelfAttenTion requestAttention(Void... params) {
        String category_id = AppGlobals.userId;
        // userId and category_id both take the user id.
        String userId = AppGlobals.userId;
        MyInfoEngine engine = BeanFactory.createBean(MyInfoEngine.class);
        return engine.getMySelfAttenTion(category_id, userId, endId, page);
    }

    protected void onAttentionLoaded(MySelfAttenTion result) {
        activity.showResult(result, loadMore);
    }

    @Override
    protected MySelfAttenTion doInBackground(Void... params) {
        return requestAttention(params);
    }

    @Override
    protected void onPostExecute(MySelfAttenTion result) {
        onAttentionLoaded(result);
    }
}
