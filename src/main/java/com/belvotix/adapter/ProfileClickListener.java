/*
 * Opens the public profile of the diary poster at a fixed position, passing a back-label string.
 * Unlike most row listeners, it does no login check.
 */
package com.belvotix.adapter;

import android.view.View;

import com.belvotix.util.AppNavigator;

class ProfileClickListener implements View.OnClickListener {
    private final int position;
    final DiaryFeedAdapter adapter;

    ProfileClickListener(DiaryFeedAdapter diaryfeedadapter, int position) {
        adapter = diaryfeedadapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        AppNavigator.startPersonalPublic(adapter.context, adapter.diaries.get(position).getDiary().user_id, "返回");
    }

}
