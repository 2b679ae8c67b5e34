/*
 * Runs once ImageLoadRunnable's message arrives, clearing and rebuilding the activity's filter
 * items and then rebinding the filter list to its adapter.
 */
package com.belvotix.activity.publish;

import android.os.Handler;
import android.os.Message;

class ImageProcessHandler extends Handler {

    final ImageProcessActivity activity;

    ImageProcessHandler(ImageProcessActivity arg0) {
        this.activity = arg0;
    }

    @Override
    public void handleMessage(Message msg) {
        activity.filterItems.clear();
        activity.buildFilterList();
        activity.tagListView.setAdapter(activity.adapter);
        activity.adapter.notifyDataSetChanged();
    }

}
