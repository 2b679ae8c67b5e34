/*
 * Binds a phone number to the logged-in account on a background thread, sending the activity's
 * phoneNumber, signature and timestamp together with AppGlobals.userId.
 */
package com.belvotix.activity.myinfo;

import com.belvotix.AppGlobals;
import com.belvotix.activity.AddressDataActivity;
import com.belvotix.activity.NetworkAsyncTask;
import com.belvotix.engine.impl.PhoneLoginEngineImpl;

class BindPhoneTask extends NetworkAsyncTask<Void, Void, String> {
    /**
     * Supplies the request fields; they are read when doInBackground runs, not when the task is
     * built, so they must be set before it starts.
     */
    final BinDingIdentifierActivity activity;

    BindPhoneTask(BinDingIdentifierActivity activity, AddressDataActivity addressDataActivity) {
        super(addressDataActivity);
        this.activity = activity;
    }

    @Override
    protected String doInBackground(Void... params) {
        PhoneLoginEngineImpl phoneLoginEngine = new PhoneLoginEngineImpl();
        // "3" is passed as a fixed value; the server's reply string is not used.
        return phoneLoginEngine.getBindPhone("3", this.activity.phoneNumber,
                AppGlobals.userId, this.activity.signature,
                this.activity.timestamp);
    }

    @Override
    protected void onPostExecute(String result) {


    }
}
