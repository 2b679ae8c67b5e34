/*
 * Turns a tap on a row's follow icon into a friend toggle. It reads the row's id and is_friend
 * from the adapter and requests the opposite state.
 */
package com.belvotix.activity.myinfo;

import android.view.View;

class FriendToggleClickListener implements View.OnClickListener {
    final FriendOfFriendAdapter adapter;
    String friendId;
    private final int position;

    FriendToggleClickListener(FriendOfFriendAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (adapter.mode == 1) {
            this.friendId = adapter.results.get(position).id.toString();
        } else {
            this.friendId = adapter.results.get(position).id.toString();
        }
        // is_friend 0 sends flag 1, and any other value sends flag 0; e.g. a row with is_friend 1
        // calls toggleFriend(id, position, 0).
        if (adapter.results.get(position).is_friend == 0) {
            adapter.toggleFriend(this.friendId, position, 1);
        } else {
            adapter.toggleFriend(this.friendId, position, 0);
        }
    }
}
