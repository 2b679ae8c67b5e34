/*
 * Runs MyInfoEngineImpl.getSubmitHead on a worker thread. Unlike getSubmitBack, it takes the photo
 * bitmap last, after sign and timestamp.
 */
package com.belvotix.activity.myinfo;

import com.belvotix.AppGlobals;
import com.belvotix.activity.AddressDataActivity;
import com.belvotix.activity.NetworkAsyncTask;
import com.belvotix.bean.BeanPost;
import com.belvotix.engine.impl.MyInfoEngineImpl;

/**
 * Uploads the head image for the user in AppGlobals.userId, signed with the activity's
 * sign and timestamp.
 */
class SubmitHeadTask extends NetworkAsyncTask<Void, Void, BeanPost> {
    final SettingPersonalDataActivity activity;

    SubmitHeadTask(SettingPersonalDataActivity activity, AddressDataActivity addressDataActivity) {
        super(addressDataActivity);
        this.activity = activity;
    }

    @Override
    protected BeanPost doInBackground(Void... params) {
        MyInfoEngineImpl login = new MyInfoEngineImpl();
        // The user id and nickname are read from AppGlobals when the task runs, so they reflect
        // whatever values are set at that moment.
        return login.getSubmitHead(AppGlobals.userId, AppGlobals.nickname,
                activity.sign, activity.timestamp, activity.photo);
    }

    @Override
    protected void onPostExecute(BeanPost result) {
        if (result != null) {
            if (result.status == 0) {
            }
        }
    }
}
