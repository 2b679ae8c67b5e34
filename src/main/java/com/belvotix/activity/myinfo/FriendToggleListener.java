/*
 * Handles a click on a fan row's badge by reading that row's id and is_friend at click time. It
 * asks the adapter to set the friend relation to 1 when is_friend is 0, and to 0 otherwise.
 */
package com.belvotix.activity.myinfo;

import android.view.View;

class FriendToggleListener implements View.OnClickListener {
    String userId;
    private final int position;

    final FansAdapter adapter;

    FriendToggleListener(FansAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;

    }

    @Override
    public void onClick(View v) {
        if (adapter.mode == 1) {
            // id must be non-null, or toString throws before any request is made.
            userId = adapter.items.get(position).id.toString();
        } else {
            userId = adapter.items.get(position).id.toString();
        }
        //点击之前状态为0，再次点击成已加关注
        if (adapter.items.get(position).is_friend == 0) {
            adapter.toggleFriend(userId, position, 1);
        } else {
            //点击之前状态为1，再次点击成取消关注
            adapter.toggleFriend(userId, position,0);
        }
    }
}
