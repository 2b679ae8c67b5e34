/*
 * Opens PersonalPublicActivity for the clicked fan row. The row's id, read at click time, goes in
 * the "friend_id" extra, and the activity is started from the adapter's context.
 */
package com.belvotix.activity.myinfo;

import android.content.Intent;
import android.view.View;

class OpenProfileListener implements View.OnClickListener {
    final FansAdapter adapter;
    private final int position;

    OpenProfileListener(FansAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        final Intent intent = new Intent();
        intent.putExtra("friend_id", adapter.items.get(position).id);
        intent.setClass(adapter.context, PersonalPublicActivity.class);
        adapter.context.startActivity(intent);
    }
}
