/*
 * Uploads the activity's photo as the profile background. getSubmitBack receives the AppGlobals
 * user id and nickname plus the activity's photo, sign and timestamp, and the reply's status
 * decides whether backgroundImage is updated.
 */
package com.belvotix.activity.myinfo;

import com.belvotix.AppGlobals;
import com.belvotix.activity.AddressDataActivity;
import com.belvotix.activity.NetworkAsyncTask;
import com.belvotix.bean.BeanPost;
import com.belvotix.engine.impl.MyInfoEngineImpl;

class SubmitBackgroundTask extends NetworkAsyncTask<Void, Void, BeanPost> {
    final SettingPersonalDataActivity activity;
    SubmitBackgroundTask(SettingPersonalDataActivity activity, AddressDataActivity addressDataActivity) {
        super(addressDataActivity);
        this.activity = activity;
    }

    @Override
    protected BeanPost doInBackground(Void... params) {
        MyInfoEngineImpl login = new MyInfoEngineImpl();
        return login.getSubmitBack(AppGlobals.userId, AppGlobals.nickname,
                activity.photo, activity.sign, activity.timestamp);
    }

    @Override
    protected void onPostExecute(BeanPost result) {
        // A null reply leaves the background image as it was.
        if (result != null) {
            // On a non-zero status the view shows the picture just uploaded.
            if (result.status != 0) {
                activity.backgroundImage.setImageBitmap(activity.photo);
            }
        }
    }
}
