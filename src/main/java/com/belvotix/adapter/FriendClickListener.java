/*
 * Handles a click on a feed row's friend icon. A logged-out user, marked by userId "0", goes to
 * login. Otherwise it asks the adapter to send the opposite of the diary's is_friend: 1 when it is
 * 0, and 0 for any other value.
 */
package com.belvotix.adapter;

import android.view.View;

import com.belvotix.AppGlobals;
import com.belvotix.util.AppNavigator;

class FriendClickListener implements View.OnClickListener {
    final DiaryFeedAdapter adapter;
    private final int position;

    FriendClickListener(DiaryFeedAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (AppGlobals.userId.equals("0")) {
            AppNavigator.startLogin(adapter.context);
        } else {
            if (adapter.diaries.get(position).getDiary().is_friend == 0) {
                adapter.toggleFriend(position, 1);
            } else {
                adapter.toggleFriend(position, 0);
            }
        }
    }

}
