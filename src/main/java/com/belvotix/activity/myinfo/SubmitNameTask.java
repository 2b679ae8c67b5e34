/*
 * Background task that saves a new nickname by sending the global description, the activity's
 * newName, signature and timestamp to MyInfoEngineImpl. On success it updates the global nickname,
 * calls updateProfile on a UserDao and closes the screen.
 */
package com.belvotix.activity.myinfo;

import com.belvotix.AppGlobals;
import com.belvotix.activity.AddressDataActivity;
import com.belvotix.activity.NetworkAsyncTask;
import com.belvotix.bean.BeanPost;
import com.belvotix.db2.UserDao;
import com.belvotix.engine.impl.MyInfoEngineImpl;

class SubmitNameTask extends NetworkAsyncTask {
    final PersonalDataNameActivity activity;

    SubmitNameTask(PersonalDataNameActivity activity, AddressDataActivity context) {
        super(context);
        this.activity = activity;
    }

    protected BeanPost requestSubmit(Void... params) {
        // The current global description is sent again along with the new name.
        return new MyInfoEngineImpl().getSubmitUserName(AppGlobals.userDescription, this.activity.newName, this.activity.signature, this.activity.timestamp);
    }

    protected void onSubmitted(BeanPost result) {
        // A null reply or status 0 leaves the screen open and the global nickname unchanged.
        if (result != null && result.status != 0) {
            // The global nickname changes before UserDao.updateProfile is called and before the
            // activity finishes.
            AppGlobals.nickname = this.activity.newName;
            new UserDao(this.activity).updateProfile();
            this.activity.finish();
        }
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
