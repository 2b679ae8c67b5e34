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
     * The append flag tells showResult whether to add to the current list or replace it.
     */
    SearchforTask(Friends_Searchfor searchfor, AddressDataActivity context, String name, String region, String gender, boolean append) {
        super(context);
        this.searchfor = searchfor;
        this.name = name;
        this.region = region;
        this.gender = gender;
        this.append = append;
    }

    private final String name;
    private final String region;
    private final String gender;
    private final boolean append;

    @Override
    protected FriendAndFans doInBackground(Void... params) {
        // Name, region and gender go to the engine unchanged; empty or null values are not
        // filtered here.
        return BeanFactory.createBean(FriendInfoEngine.class).getFriendSearchInfo(name, region, gender);
    }

    @Override
    protected void onPostExecute(FriendAndFans result) {
        super.onPostExecute(result);
        // The result may be null and is handed over unchanged.
        searchfor.showResult(result, append);
    }
}
