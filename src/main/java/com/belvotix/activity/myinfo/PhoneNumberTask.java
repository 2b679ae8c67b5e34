/*
 * Checks the activity's phone number through PhoneLoginEngineImpl.getPhoneNumber on a background
 * thread and passes the BeanPost reply to BinDingPhoneActivity.onPhoneCheckResult on the UI
 * thread.
 */
package com.belvotix.activity.myinfo;

import com.belvotix.activity.AddressDataActivity;
import com.belvotix.activity.NetworkAsyncTask;
import com.belvotix.bean.BeanPost;
import com.belvotix.engine.impl.PhoneLoginEngineImpl;

class PhoneNumberTask extends NetworkAsyncTask<Void, Void, BeanPost> {
    final BinDingPhoneActivity activity;

    PhoneNumberTask(BinDingPhoneActivity activity, AddressDataActivity addressDataActivity) {
        super(addressDataActivity);
        this.activity = activity;
    }

    @Override
    protected BeanPost doInBackground(Void... params) {
        PhoneLoginEngineImpl phone = new PhoneLoginEngineImpl();
        // phoneNumber is read at run time, so it must be set before the task starts.
        return phone.getPhoneNumber(activity.phoneNumber);
    }

    @Override
    protected void onPostExecute(BeanPost result) {
        activity.onPhoneCheckResult(result);
    }
}
