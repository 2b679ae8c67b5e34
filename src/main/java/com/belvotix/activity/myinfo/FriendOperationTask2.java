/*
 * Sends a friend add or remove request for one row of a FansAdapter and copies the outcome into
 * that row. doInBackground calls FriendInfoEngine.getFriendOperationInfo with a leading 0, the
 * target userId and friendFlag. onPostExecute updates adapter.items at the captured position only
 * when the reply is non-null with status 1.
 */
package com.belvotix.activity.myinfo;

import com.belvotix.activity.AddressDataActivity;
import com.belvotix.activity.NetworkAsyncTask;
import com.belvotix.bean.MyInfo;
import com.belvotix.engine.FriendInfoEngine;
import com.belvotix.service.BeanFactory;

class FriendOperationTask2 extends NetworkAsyncTask {
    final FansAdapter adapter;
    private final String userId;
    private final int friendFlag;
    private final int position;

    FriendOperationTask2(FansAdapter adapter, AddressDataActivity activity, String userId, int friendFlag, int position) {
        super(activity);
        this.adapter = adapter;
        this.userId = userId;
        this.friendFlag = friendFlag;
        this.position = position;
    }

    protected MyInfo fetchFriendOperation(Void... args) {
        return BeanFactory.createBean(FriendInfoEngine.class).getFriendOperationInfo(0, userId, friendFlag);
    }

    protected void onFriendOperationResult(MyInfo info) {
        // On success, is_friend becomes 0 when friendFlag was 0 and 1 for any other flag, and then
        // the list redraws. A null reply or any other status leaves the row untouched. position is
        // used exactly as captured, so it must still point at the same row.
        if (info != null && info.status == 1) {
            if (friendFlag == 0) {
                adapter.items.get(position).is_friend = 0;
            } else {
                adapter.items.get(position).is_friend = 1;
            }
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected Object doInBackground(Object... params) {
        return fetchFriendOperation((Void[]) params);
    }

    @Override
    protected void onPostExecute(Object result) {
        onFriendOperationResult((MyInfo) result);
    }
}
