/*
 * Loads the logged-in user's own profile through a MyInfoEngine bean and passes the inner result
 * object to SettingPersonalDataActivity.updateInfo.
 */
package com.belvotix.activity.myinfo;

import com.belvotix.AppGlobals;
import com.belvotix.activity.AddressDataActivity;
import com.belvotix.activity.NetworkAsyncTask;
import com.belvotix.bean.MyInfo;
import com.belvotix.engine.MyInfoEngine;
import com.belvotix.service.BeanFactory;

class LoadSettingInfoTask extends NetworkAsyncTask {
    final SettingPersonalDataActivity activity;

    LoadSettingInfoTask(SettingPersonalDataActivity activity, AddressDataActivity context) {
        super(context);
        this.activity = activity;
    }

    protected MyInfo requestMyInfo(Void... params) {
        // userId is passed as both arguments.
        return BeanFactory.createBean(MyInfoEngine.class).getMyInfo(AppGlobals.userId, AppGlobals.userId);
    }

    protected void showInfo(MyInfo result) {
        // A null reply or status 0 leaves the screen unchanged. Any other status counts as
        // success, not only 1.
        if (result != null && result.status != 0) {
            this.activity.updateInfo(result.result);
        }
    }

    @Override
    protected Object doInBackground(Object... params) {
        return requestMyInfo((Void[]) params);
    }

    @Override
    protected void onPostExecute(Object result) {
        showInfo((MyInfo) result);
    }
}
