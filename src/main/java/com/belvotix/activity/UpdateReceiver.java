/*
 * On any broadcast it receives, asks MainActivity to reload notices from the update_time held in
 * AppGlobals.friendNoticeInfos, ignoring the intent's contents.
 */
package com.belvotix.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.belvotix.AppGlobals;

class UpdateReceiver extends BroadcastReceiver {
    final MainActivity activity;

    UpdateReceiver(MainActivity a) {
        activity = a;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        activity.loadNotices(AppGlobals.friendNoticeInfos.update_time);
    }
}
