/*
 * Submits an edited profile description off the UI thread and passes the BeanPost reply to
 * ChangeDescriptionActivity.onUpdateResult on the UI thread. The current AppGlobals.nickname is
 * sent with the new description, signed with the activity's signature and timestamp.
 */
package com.belvotix.activity.myinfo;

import com.belvotix.AppGlobals;
import com.belvotix.activity.AddressDataActivity;
import com.belvotix.activity.NetworkAsyncTask;
import com.belvotix.bean.BeanPost;
import com.belvotix.engine.impl.MyInfoEngineImpl;

class DescriptionSubmitTask extends NetworkAsyncTask<Void, Void, BeanPost>
{
    final ChangeDescriptionActivity activity;

    DescriptionSubmitTask(ChangeDescriptionActivity activity, AddressDataActivity addressDataActivity)
    {
        super(addressDataActivity);
        this.activity = activity;
    }

    @Override
    protected BeanPost doInBackground(Void... params)
    {
        MyInfoEngineImpl infoEngine = new MyInfoEngineImpl();
        // The description goes in the first slot and the nickname in the second; NameSubmitTask
        // calls the same method with the new name in the second slot.
        return infoEngine.getSubmitUserName(activity.description, AppGlobals.nickname,
                activity.signature, activity.timestamp);
    }

    @Override
    protected void onPostExecute(BeanPost result)
    {
        activity.onUpdateResult(result);
    }
}
