/*
 * Sends the activity's phone number and verification code to PhoneLoginEngineImpl.getPhoneCode on
 * a background thread.
 */
package com.belvotix.activity.myinfo;

import android.util.Log;

import com.belvotix.activity.AddressDataActivity;
import com.belvotix.activity.NetworkAsyncTask;
import com.belvotix.bean.BeanPost;
import com.belvotix.engine.impl.PhoneLoginEngineImpl;

class PhoneCodeTask2 extends NetworkAsyncTask<Void, Void, BeanPost> {
    /**
     * Its phoneNumber and verifyCode are read when doInBackground runs, not when the task is
     * built, so they must be filled in before the task starts.
     */
    final BinDingPhoneActivity activity;

    PhoneCodeTask2(BinDingPhoneActivity activity, AddressDataActivity addressDataActivity) {
        super(addressDataActivity);
        this.activity = activity;
    }

    @Override
    protected BeanPost doInBackground(Void... params) {
        PhoneLoginEngineImpl phone = new PhoneLoginEngineImpl();
        // Debug log written on the worker thread before the request is made.
        Log.d("TEST", "生成数字；");
        return phone.getPhoneCode(activity.phoneNumber, activity.verifyCode);
    }

    @Override
    protected void onPostExecute(BeanPost result) {
        if (result != null) {
            if (result.status == 0) {
            }
        }
    }
}
