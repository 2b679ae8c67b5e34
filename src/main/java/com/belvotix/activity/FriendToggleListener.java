/*
 * Handles a tap on a fans row's friend icon. It reads the row's id and asks
 * FansAdapter.toggleFriend for operation 1 when is_friend is 0, and 0 otherwise.
 */
package com.belvotix.activity;

import android.view.View;

class FriendToggleListener implements View.OnClickListener {

    String friendId;

    final FansAdapter adapter;

    private final int position;

    FriendToggleListener(FansAdapter a, int position) {
        adapter = a;
        this.position = position;
    }

    @Override
    public void onClick(View v) {

        // Both mode branches read the same id, so the mode does not change the request.
        if (adapter.mode == 1) {
            friendId = adapter.items.get(position).id.toString();
        } else {
            friendId = adapter.items.get(position).id.toString();
        }
        if (adapter.items.get(position).is_friend == 0)
            adapter.toggleFriend(friendId, position, 1);

        else
            adapter.toggleFriend(friendId, position, 0);

    }

}
