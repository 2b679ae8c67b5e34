/*
 * Sends the friend operation for friendId. When the response status is 1, it writes the matching
 * is_friend value into the adapter's row at position and refreshes the list. Any other status or a
 * null result leaves the row unchanged.
 */
package com.belvotix.activity;

import com.belvotix.bean.MyInfo;
import com.belvotix.engine.FriendInfoEngine;
import com.belvotix.service.BeanFactory;

class FriendOperationTask extends NetworkAsyncTask<Void, Integer, MyInfo> {

    final FansAdapter adapter;

    private final String friendId;
    private final int operation;
    private final int position;

    FriendOperationTask(FansAdapter a, AddressDataActivity c, String friendId, int operation, int position) {
        super(c);
        adapter = a;
        this.friendId = friendId;
        this.operation = operation;
        this.position = position;
    }
    
    protected MyInfo requestFriendOperation(Void... params) {
        FriendInfoEngine engine = BeanFactory.createBean(FriendInfoEngine.class);
        return engine.getFriendOperationInfo(0, friendId, operation);
    }

    protected void onFriendOperationDone(MyInfo result) {
        if (result != null && result.status == 1) {
            // Operation 0 sets is_friend to 0 and any other value sets it to 1, so the local row
            // changes only after the server reports success.
            if (operation == 0)
                adapter.items.get(position).is_friend = 0;
            else
                adapter.items.get(position).is_friend = 1;
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected MyInfo doInBackground(Void... params) {
        return requestFriendOperation(params);
    }

    @Override
    protected void onPostExecute(MyInfo result) {
        onFriendOperationDone(result);
    }
}
