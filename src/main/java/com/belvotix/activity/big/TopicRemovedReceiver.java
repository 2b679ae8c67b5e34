package com.belvotix.activity.big;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.belvotix.AppGlobals;

/**
 * Drops one item from both the topic list and the UGC adapter when the removal broadcast arrives.
 */
class TopicRemovedReceiver extends BroadcastReceiver {
    final ShowTopicActivity activity;

    TopicRemovedReceiver(ShowTopicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The index comes from AppGlobals.weatherInfo. An empty value means there is nothing to
        // remove, and a non-numeric value throws from parseInt.
        if (!TextUtils.isEmpty(AppGlobals.weatherInfo)) {
            activity.ugcItems.remove(Integer.parseInt(AppGlobals.weatherInfo));
            activity.topicAdapter.notifyDataSetChanged();
            activity.ugcAdapter.removeDiary(Integer.parseInt(AppGlobals.weatherInfo));
            activity.ugcAdapter.notifyDataSetChanged();
        }
    }
}
