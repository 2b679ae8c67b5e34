/*
 * Opens the public profile of the friend in the tapped row, reading id for list type 1 and user_id
 * for any other type.
 */
package com.belvotix.adapter;

import android.view.View;

import com.belvotix.bean.FriendAndFansInfo;
import com.belvotix.util.AppNavigator;

class FriendItemClickListener implements View.OnClickListener {
    private final int position;
    final FriendListAdapter adapter;

    FriendItemClickListener(FriendListAdapter friendListAdapter, int i) {
        this.adapter = friendListAdapter;
        this.position = i;
    }

    @Override
    public void onClick(View v) {
        if (this.adapter.listType == 1) {
            AppNavigator.startPersonalPublic(this.adapter.context, ((FriendAndFansInfo) this.adapter.friends.get(position)).id, "返回");
        } else {
            AppNavigator.startPersonalPublic(this.adapter.context, ((FriendAndFansInfo) this.adapter.friends.get(position)).user_id, "返回");
        }
    }
}
