/*
 * Submits a new nickname off the UI thread and passes the BeanPost reply to
 * ChangeNameActivity.onUpdateResult on the UI thread. The current AppGlobals.userDescription is
 * sent with the name, signed with the activity's signature and timestamp.
 */
package com.belvotix.activity.myinfo;

import com.belvotix.AppGlobals;
import com.belvotix.activity.AddressDataActivity;
import com.belvotix.activity.NetworkAsyncTask;
import com.belvotix.bean.BeanPost;
import com.belvotix.engine.impl.MyInfoEngineImpl;

class NameSubmitTask extends NetworkAsyncTask<Void, Void, BeanPost>
{
    final ChangeNameActivity activity;

    NameSubmitTask(ChangeNameActivity activity, AddressDataActivity addressDataActivity)
    {
        super(addressDataActivity);
        this.activity = activity;
    }

    @Override
    protected BeanPost doInBackground(Void... params)
    {
        MyInfoEngineImpl infoEngine = new MyInfoEngineImpl();
        // This is the same engine call as DescriptionSubmitTask: the description goes in the first
        // slot and the name in the second.
        return infoEngine.getSubmitUserName(AppGlobals.userDescription,
                activity.name, activity.signature, activity.timestamp);
    }

    @Override
    protected void onPostExecute(BeanPost result)
    {
        activity.onUpdateResult(result);
    }
}
