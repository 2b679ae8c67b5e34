/*
 * Background task for the binding screen that requests a phone verification code through
 * PhoneLoginEngineImpl. It sends the activity's phone number together with the number given at
 * construction. After the request, that same number is stored on the activity as verifyCode.
 */
package com.belvotix.activity.myinfo;

import android.util.Log;

import com.belvotix.activity.AddressDataActivity;
import com.belvotix.activity.NetworkAsyncTask;
import com.belvotix.bean.BeanPost;
import com.belvotix.engine.impl.PhoneLoginEngineImpl;

class PhoneCodeTask extends NetworkAsyncTask {
    final BinDingIdentifierActivity activity;
    private final String number;

    PhoneCodeTask(BinDingIdentifierActivity activity, AddressDataActivity context, String number) {
        super(context);
        this.activity = activity;
        this.number = number;
    }

    protected BeanPost fetchPhoneCode(final Void... params) {
        PhoneLoginEngineImpl engineImpl = new PhoneLoginEngineImpl();
        Log.d("TEST", "生成数字；");
        // The activity's phoneNumber is read on the background side, at the time the work starts.
        return engineImpl.getPhoneCode(this.activity.phoneNumber, this.number);
    }

    /**
     * beanPost is not read, so verifyCode is set even when the request fails or returns null.
     */
    protected void applyPhoneCode(final BeanPost beanPost) {
    	this.activity.verifyCode = this.number;
    }

    @Override
    protected Object doInBackground(final Object... params) {
        return this.fetchPhoneCode((Void[])params);
    }

    @Override
    protected void onPostExecute(final Object o) {
        this.applyPhoneCode((BeanPost)o);
    }
}
