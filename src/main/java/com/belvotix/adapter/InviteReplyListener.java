/*
 * Opens the public profile for the tapped invite row's id, with a fixed back-label string.
 */
package com.belvotix.adapter;

import android.view.View;

import com.belvotix.util.AppNavigator;

class InviteReplyListener implements View.OnClickListener {
    private final int position;
    final InviteListAdapter adapter;

    InviteReplyListener(InviteListAdapter inviteListAdapter, int i) {
        this.adapter = inviteListAdapter;
        this.position = i;
    }

    @Override
    public void onClick(View v) {
        AppNavigator.startPersonalPublic(this.adapter.context, this.adapter.items.get(position).id, "返回");
    }
}
