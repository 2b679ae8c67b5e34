/*
 * Sends the user id, the activity's contacts signature, signature and timestamp to the
 * contact-matching call of MyInfoEngineImpl, then closes MatchFriendActivity.
 */
package com.belvotix.activity.myinfo;

import com.belvotix.AppGlobals;
import com.belvotix.activity.AddressDataActivity;
import com.belvotix.activity.NetworkAsyncTask;
import com.belvotix.engine.impl.MyInfoEngineImpl;

class MatchContactsTask extends NetworkAsyncTask {
    final MatchFriendActivity activity;

    MatchContactsTask(MatchFriendActivity activity, AddressDataActivity context) {
        super(context);
        this.activity = activity;
    }

    protected String fetchMatchContacts(Void... params) {
        // Reads contactsSignature, signature and timestamp from the activity when the background work
        // starts.
        return new MyInfoEngineImpl().getMatchContacts(AppGlobals.userId, this.activity.contactsSignature, this.activity.signature, this.activity.timestamp);
    }

    /**
     * The returned string is not inspected; the activity finishes whatever comes back, including
     * null.
     */
    protected void handleResult(String result) {
        this.activity.finish();
    }

    @Override
    protected Object doInBackground(Object... params) {
        return fetchMatchContacts((Void[]) params);
    }

    @Override
    protected void onPostExecute(Object result) {
        handleResult((String) result);
    }
}
