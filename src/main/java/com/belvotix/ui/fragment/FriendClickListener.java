/*
 * Friends-count click handler that MySelfAdapter sets only while myInfo is non-null; userId "0"
 * goes to login, any other id opens MyFriendActivity.
 */
package com.belvotix.ui.fragment;

import android.content.Intent;
import android.view.View;

import com.belvotix.AppGlobals;
import com.belvotix.activity.MyFriendActivity;
import com.belvotix.util.AppNavigator;

class FriendClickListener implements View.OnClickListener {

    final MySelfAdapter adapter;

    FriendClickListener(final MySelfAdapter  a) {
        this.adapter=a;
    }
    @Override
    public void onClick(View arg0) {
        // This throws a NullPointerException if userId is null.
        if (AppGlobals.userId.equals("0")) {
            AppNavigator.startLogin(adapter.fragment.context);
        } else {
            // Reuses the fragment's intent field, replacing any intent an earlier tap stored
            // there.
            adapter.fragment.intent = new Intent(adapter.fragment.getActivity(), MyFriendActivity.class);
            adapter.fragment.startActivity(adapter.fragment.intent);
        }
    }
}
