/*
 * Turns a notification click broadcast into a launch of this app's launcher activity, copying all
 * the broadcast's extras onto the launch intent.
 */
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/** Receives the click on a shown notification and opens the app with the message's extras. */
public class PushReceiver extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
		Intent open = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		// With no launcher activity there is no launch intent, and the click is dropped.
		if (open != null) {
			open.putExtras(intent);
			// Needed because a receiver's context starts the activity outside any existing task.
			open.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(open);
		}
	}
}
