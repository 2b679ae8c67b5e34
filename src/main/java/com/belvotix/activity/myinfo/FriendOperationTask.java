/*
 * Background task that sends a friend operation for one row of FriendOfFriendAdapter.
 * doInBackground makes the request through a FriendInfoEngine bean. onPostExecute passes the reply
 * to handleResult, which updates that row's is_friend and refreshes the list when the call
 * succeeds.
 */
package com.belvotix.activity.myinfo;

import com.belvotix.activity.AddressDataActivity;
import com.belvotix.activity.NetworkAsyncTask;
import com.belvotix.bean.MyInfo;
import com.belvotix.bean.MySelfAttenTion;
import com.belvotix.engine.FriendInfoEngine;
import com.belvotix.service.BeanFactory;

class FriendOperationTask extends NetworkAsyncTask {
    final FriendOfFriendAdapter owner;
    private final String friendId;
    private final int operation;
    /**
     * Index into owner.results of the row to update when the reply arrives.
     */
    private final int position;

    FriendOperationTask(FriendOfFriendAdapter adapter, AddressDataActivity context, String friendId, int operation, int position) {
        super(context);
        this.owner = adapter;
        this.friendId = friendId;
        this.operation = operation;
        this.position = position;
    }

    protected MyInfo requestFriendOperation(Void... params) {
        return BeanFactory.createBean(FriendInfoEngine.class).getFriendOperationInfo(0, this.friendId, this.operation);
    }

    protected void handleResult(MyInfo info) {
        // Only a non-null reply with status 1 changes the row; any other reply leaves the list as
        // it was.
        if (info != null && info.status == 1) {
            // An operation of 0 sets is_friend to 0 and any other value sets it to 1, so the row
            // mirrors the operation that was sent.
            if (this.operation == 0) {
                ((MySelfAttenTion.Result) this.owner.results.get(this.position)).is_friend = 0;
            } else {
                ((MySelfAttenTion.Result) this.owner.results.get(this.position)).is_friend = 1;
            }
            this.owner.notifyDataSetChanged();
        }
    }

    @Override
    protected Object doInBackground(Object... params) {
        return requestFriendOperation((Void[]) params);
    }

    @Override
    protected void onPostExecute(Object o) {
        handleResult((MyInfo) o);
    }
}
