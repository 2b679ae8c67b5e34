/*
 * Handles the server reply to a friend action on one row of a LatestAdapter. It parses the JSON
 * into MyInfo and, only when the status is 1, sets that row's is_friend flag and refreshes the
 * list. An action type of 0 sets the flag to 0, and any other type sets it to 1.
 */
package com.belvotix.adapter;

import com.belvotix.bean.Latest;
import com.belvotix.bean.MyInfo;
import com.belvotix.network.ResponseListener;
import com.belvotix.util.JsonUtil;

class FriendStatusCallback implements ResponseListener {
    final LatestAdapter owner;
    private final int index;
    private final int type;

    FriendStatusCallback(LatestAdapter owner, int actionType, int index) {
        this.owner = owner;
        this.type = actionType;
        this.index = index;
    }

    @Override // com.belvotix.network.ResponseListener
    public void onResult(String pairs) {
        MyInfo info = (MyInfo) JsonUtil.fromJson(pairs, MyInfo.class);
        // A null parse result or any status other than 1 leaves the row as it was.
        if (info != null && info.status == 1) {
            if (this.type == 0) {
                ((Latest) this.owner.items.get(this.index)).is_friend = 0;
            } else {
                ((Latest) this.owner.items.get(this.index)).is_friend = 1;
            }
            this.owner.notifyDataSetChanged();
        }
    }
}
