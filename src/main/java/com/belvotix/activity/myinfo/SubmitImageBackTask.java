/*
 * Uploads the icon chosen in SubmitImageActivity as the profile background, through the same
 * getSubmitBack call that SubmitBackgroundTask uses.
 */
package com.belvotix.activity.myinfo;

import com.belvotix.AppGlobals;
import com.belvotix.activity.AddressDataActivity;
import com.belvotix.activity.NetworkAsyncTask;
import com.belvotix.bean.BeanPost;
import com.belvotix.engine.impl.MyInfoEngineImpl;

class SubmitImageBackTask extends NetworkAsyncTask<Void, Void, BeanPost> {
    final SubmitImageActivity activity;

    SubmitImageBackTask(SubmitImageActivity activity, AddressDataActivity addressDataActivity) {
        super(addressDataActivity);
        this.activity = activity;
    }

    @Override
    protected BeanPost doInBackground(Void... params) {
        MyInfoEngineImpl login = new MyInfoEngineImpl();
        // activity.bitmap is the field that ImageItemClickListener fills with the tapped icon; it
        // is read here when doInBackground runs, together with sign and timestamp.
        return login.getSubmitBack(AppGlobals.userId, AppGlobals.nickname,
                activity.bitmap, activity.sign, activity.timestamp);
    }

    @Override
    protected void onPostExecute(BeanPost result) {
        if (result != null) {
            if (result.status == 0) {
            }
        }
    }
}
