/*
 * Background task that saves a new profile description. It sends newDescription, the global
 * nickname and the activity's signature and timestamp to MyInfoEngineImpl, then passes the reply
 * to PersonalDataDescribeActivity.handleSaveResult.
 */
package com.belvotix.activity.myinfo;

import com.belvotix.AppGlobals;
import com.belvotix.activity.AddressDataActivity;
import com.belvotix.activity.NetworkAsyncTask;
import com.belvotix.bean.BeanPost;
import com.belvotix.engine.impl.MyInfoEngineImpl;

class SubmitDescribeTask extends NetworkAsyncTask {
    final PersonalDataDescribeActivity activity;

    SubmitDescribeTask(PersonalDataDescribeActivity activity, AddressDataActivity context) {
        super(context);
        this.activity = activity;
    }

    protected BeanPost requestSubmit(Void... params) {
        // Uses getSubmitUserName with newDescription, so the nickname is sent again with the description.
        return new MyInfoEngineImpl().getSubmitUserName(this.activity.newDescription, AppGlobals.nickname, this.activity.signature, this.activity.timestamp);
    }

    /**
     * The reply is forwarded without any check, so handleSaveResult receives null and failed
     * replies as well as successful ones.
     */
    protected void onSubmitted(BeanPost result) {
        this.activity.handleSaveResult(result);
    }

    @Override
    protected Object doInBackground(Object... params) {
        return requestSubmit((Void[]) params);
    }

    @Override
    protected void onPostExecute(Object result) {
        onSubmitted((BeanPost) result);
    }
}
