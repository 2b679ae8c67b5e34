/*
 * Loads profile information for PersonalPublicActivity through a MyInfoEngine bean, using the
 * global user id and the activity's friendId. It hands the result to the activity's showInfo.
 */
package com.belvotix.activity.myinfo;

import com.belvotix.AppGlobals;
import com.belvotix.activity.AddressDataActivity;
import com.belvotix.activity.NetworkAsyncTask;
import com.belvotix.bean.MyInfo;
import com.belvotix.engine.MyInfoEngine;
import com.belvotix.service.BeanFactory;

class LoadMyInfoTask extends NetworkAsyncTask {
    final PersonalPublicActivity activity;

    LoadMyInfoTask(PersonalPublicActivity activity, AddressDataActivity context) {
        super(context);
        this.activity = activity;
    }

    protected MyInfo requestMyInfo(Void... params) {
        // userId comes first and friendId second.
        return BeanFactory.createBean(MyInfoEngine.class).getMyInfo(AppGlobals.userId, this.activity.friendId);
    }

    /**
     * The result is forwarded without any check, so showInfo also receives null or failed replies.
     */
    protected void showInfo(MyInfo result) {
        this.activity.showInfo(result);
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
