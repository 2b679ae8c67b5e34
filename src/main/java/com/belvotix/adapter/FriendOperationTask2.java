/*
 * Background task that sends a friend-state change for one diary's poster and, on success, writes
 * the new is_friend into that diary. doInBackground makes the request off the main thread, and
 * onPostExecute applies the result on it.
 */
package com.belvotix.adapter;

import com.belvotix.bean.MyInfo;
import com.belvotix.engine.FriendInfoEngine;
import com.belvotix.service.BeanFactory;

class FriendOperationTask2 extends DiaryNetworkTask {
    final DiaryFeedAdapter adapter;
    private final int position;
    private final int userInfoFriend;

    FriendOperationTask2(DiaryFeedAdapter adapter, int position, int userInfoFriend) {
        super(adapter);
        this.adapter = adapter;
        this.position = position;
        this.userInfoFriend = userInfoFriend;
    }

    protected MyInfo requestFriendOperation(Void... params) {
        // The leading 0 is passed as given. The target is the poster's user_id, and the value is
        // the requested state.
        return BeanFactory.createBean(FriendInfoEngine.class).getFriendOperationInfo(
                0, this.adapter.diaries.get(this.position).getDiary().user_id,
                this.userInfoFriend);
    }

    protected void onFriendOperationResult(MyInfo result) {
        // Only a non-null reply with status 1 changes the bean; any other reply leaves the row as
        // it was.
        if (result != null && result.status == 1) {
            // Stores 0 when 0 was sent and 1 for any other value. notifyDataSetChanged then
            // rebinds the rows so that the icon updates.
            if (this.userInfoFriend == 0) {
                this.adapter.diaries.get(this.position).getDiary().is_friend = 0;
            } else {
                this.adapter.diaries.get(this.position).getDiary().is_friend = 1;
            }
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onPostExecute(Object result) {
        onFriendOperationResult((MyInfo) result);
    }

    @Override
    protected Object doInBackground(Object... params) {
        return requestFriendOperation((Void[]) params);
    }
}
