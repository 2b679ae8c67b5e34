/*
 * Handles taps on the follow icon of an invite row: is_friend 0 asks to follow (action 1), and any
 * other value, the third icon state included, asks to unfollow (action 0).
 */
package com.belvotix.adapter;

import android.view.View;

class InviteFollowListener implements View.OnClickListener {
    final InviteListAdapter adapter;
    private final int position;

    InviteFollowListener(InviteListAdapter inviteListAdapter, int i) {
        this.adapter = inviteListAdapter;
        this.position = i;
    }

    @Override
    public void onClick(View v) {
        if (this.adapter.items.get(position).is_friend == 0) {
            // The row's id is passed as the user id, and the adapter hands it on to an
            // InviteFollowTask.
            this.adapter.updateFriendStatus(this.adapter.items.get(position).id.toString(), position, 1);
        } else {
            this.adapter.updateFriendStatus(this.adapter.items.get(position).id.toString(), position, 0);
        }
    }
}
