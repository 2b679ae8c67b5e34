/*
 * Clicking the poster's name opens that user's public profile with a back-label string, the same
 * target as the avatar click, with no login check.
 */
package com.belvotix.adapter;

import android.view.View;

import com.belvotix.util.AppNavigator;

class UserNameClickListener implements View.OnClickListener {
    final DiaryFeedAdapter adapter;
    private final int position;

    UserNameClickListener(DiaryFeedAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        AppNavigator.startPersonalPublic(adapter.context, adapter.diaries.get(position).getDiary().user_id, "返回");
    }

}
