/*
 * Fetches new-report data for Friends_Newreport. doInBackground calls getFriendNewReportInfo with
 * userId on a FriendInfoEngine from BeanFactory. onPostExecute hides loadingView, then passes the
 * result and append to showResult.
 */
package com.belvotix.activity.news;

import android.view.View;

import com.belvotix.activity.AddressDataActivity;
import com.belvotix.activity.NetworkAsyncTask;
import com.belvotix.bean.FriendAndFans;
import com.belvotix.engine.FriendInfoEngine;
import com.belvotix.service.BeanFactory;

/**
 * 检索
 */
class NewreportTask extends
        NetworkAsyncTask<Void, Void, FriendAndFans> {
    final Friends_Newreport newreport;

    /**
     * userId is the user whose new members are listed.
     */
    NewreportTask(Friends_Newreport newreport, AddressDataActivity context, String userId, boolean append) {
        super(context);
        this.newreport = newreport;
        this.userId = userId;
        this.append = append;
    }

    private final String userId;
    /**
     * append is not sent to the engine; it only travels to showResult.
     */
    private final boolean append;

    @Override
    protected FriendAndFans doInBackground(Void... params) {
        return BeanFactory.createBean(FriendInfoEngine.class)
                .getFriendNewReportInfo(userId);
    }

    @Override
    protected void onPostExecute(FriendAndFans result) {
        super.onPostExecute(result);
        // loadingView is hidden whatever the result, null included, before showResult runs.
        newreport.loadingView.setVisibility(View.GONE);
        newreport.showResult(result, append);
    }
}
