package com.belvotix.activity.big;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.belvotix.adapter.DiaryFeedAdapter;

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
        // The ugc_id of a deleted diary comes with the broadcast. Without one there is nothing to
        // remove.
        String ugcId = intent.getStringExtra("ugc_id");
        DiaryFeedAdapter.removeDiary(activity.ugcItems, ugcId);
        activity.topicAdapter.notifyDataSetChanged();
        DiaryFeedAdapter.removeDiary(activity.ugcAdapter.getDiaries(), ugcId);
        activity.ugcAdapter.notifyDataSetChanged();
    }
}
