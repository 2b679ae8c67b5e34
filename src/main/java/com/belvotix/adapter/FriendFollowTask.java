/*
 * Background request that follows or unfollows one user from the friend list. doInBackground calls
 * the friend engine with the stored user id and action. onPostExecute then writes the new
 * is_friend value into the adapter's list at the stored position and refreshes the list, but only
 * when the reply has status 1.
 */
package com.belvotix.adapter;

import com.belvotix.bean.FriendAndFansInfo;
import com.belvotix.bean.MyInfo;
import com.belvotix.engine.FriendInfoEngine;
import com.belvotix.service.BeanFactory;

class FriendFollowTask extends FriendNetworkTask {
    final FriendListAdapter adapter3;
    private final int position;
    private final String userId;
    private final int action;

    /**
     * Parameter order is (adapter, userId, action, position); updateFriendStatus takes position
     * before action and swaps them when it builds this task.
     */
    FriendFollowTask(FriendListAdapter friendListAdapter, String str, int i, int i2) {
        super(friendListAdapter);
        this.adapter3 = friendListAdapter;
        this.userId = str;
        this.action = i;
        this.position = i2;
    }

    protected MyInfo fetchFriendOperation(Void... params) {
        // Runs on the worker thread; the first argument is always 0 here, and the action is passed
        // through unchanged.
        return BeanFactory.createBean(FriendInfoEngine.class).getFriendOperationInfo(0, this.userId, this.action);
    }

    protected void applyFriendResult(MyInfo myInfo) {
        // A null reply or a status other than 1 leaves the model untouched. The icon the listener
        // already switched then stays until the next redraw, which takes it back from is_friend.
        if (myInfo != null && myInfo.status == 1) {
            if (this.action == 0) {
                ((FriendAndFansInfo) this.adapter3.friends.get(this.position)).is_friend = 0;
            } else {
                ((FriendAndFansInfo) this.adapter3.friends.get(this.position)).is_friend = 1;
            }
            // Redrawing lets getView choose the relation icon again from is_friend and is_fan.
            this.adapter3.notifyDataSetChanged();
        }
    }

    @Override
    protected Object doInBackground(Object... params) {
        // The cast works because updateFriendStatus starts the task with a Void array, which
        // reaches this method as the params array.
        return fetchFriendOperation((Void[]) params);
    }

    @Override
    protected void onPostExecute(Object result) {
        applyFriendResult((MyInfo) result);
    }
}
