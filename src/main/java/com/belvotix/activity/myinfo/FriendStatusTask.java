/*
 * Background task that sends a friend operation for the profile shown in PersonalPublicActivity
 * through a FriendInfoEngine bean. It passes a first argument of 0, as the list-row task does.
 * onPostExecute passes the reply to onOperated, which leaves the screen untouched.
 */
package com.belvotix.activity.myinfo;

import com.belvotix.activity.AddressDataActivity;
import com.belvotix.activity.NetworkAsyncTask;
import com.belvotix.bean.MyInfo;
import com.belvotix.engine.FriendInfoEngine;
import com.belvotix.service.BeanFactory;

class FriendStatusTask extends NetworkAsyncTask {
    final PersonalPublicActivity activity;
    private final String friendId;
    private final int operation;

    FriendStatusTask(PersonalPublicActivity activity, AddressDataActivity context, String friendId, int operation) {
        super(context);
        this.activity = activity;
        this.friendId = friendId;
        this.operation = operation;
    }

    protected MyInfo requestOperation(Void... params) {
        return BeanFactory.createBean(FriendInfoEngine.class).getFriendOperationInfo(0, this.friendId, this.operation);
    }

    protected void onOperated(MyInfo result) {
        // A null reply is skipped before its status is read.
        if (result != null) {
            int status = result.status;
        }
    }

    @Override
    protected Object doInBackground(Object... params) {
        return requestOperation((Void[]) params);
    }

    @Override
    protected void onPostExecute(Object result) {
        onOperated((MyInfo) result);
    }
}
