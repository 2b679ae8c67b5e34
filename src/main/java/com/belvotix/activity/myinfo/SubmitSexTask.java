/*
 * Background task that sends the user id, the chosen sex string, and the activity's sign and
 * timestamp through MyInfoEngineImpl.getSubmitSex. It hands whatever comes back to the activity's
 * showRequestTimeout.
 */
package com.belvotix.activity.myinfo;

import com.belvotix.AppGlobals;
import com.belvotix.activity.AddressDataActivity;
import com.belvotix.activity.NetworkAsyncTask;
import com.belvotix.bean.BeanPost;
import com.belvotix.engine.impl.MyInfoEngineImpl;

class SubmitSexTask extends NetworkAsyncTask {
    final PersonalDataSexActivity activity;
    private final String sex;

    SubmitSexTask(PersonalDataSexActivity activity, AddressDataActivity context, String sex) {
        super(context);
        this.activity = activity;
        this.sex = sex;
    }

    protected BeanPost requestSubmitSex(Void... params) {
        // userId is sent as the first argument.
        return new MyInfoEngineImpl().getSubmitSex(AppGlobals.userId, this.sex, this.activity.sign, this.activity.timestamp);
    }

    protected void onSubmitted(BeanPost result) {
        // No check is made here, so null or failed replies reach the activity just as successful
        // ones do.
        this.activity.showRequestTimeout(result);
    }

    @Override
    protected Object doInBackground(Object... params) {
        return requestSubmitSex((Void[]) params);
    }

    @Override
    protected void onPostExecute(Object result) {
        onSubmitted((BeanPost) result);
    }
}
