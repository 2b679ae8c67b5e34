/*
 * Broadcast receiver that finishes its ShowOneBrandUgcActivity on any broadcast it receives,
 * ignoring both the context and the intent's contents.
 */
package com.belvotix.activity.big;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class FinishOneUgcReceiver extends BroadcastReceiver {
	final ShowOneBrandUgcActivity activity;

	FinishOneUgcReceiver(ShowOneBrandUgcActivity showOneBrandUgcActivity) {
		activity = showOneBrandUgcActivity;
	}

	@Override
	public void onReceive(Context arg0, Intent arg1) {
		activity.finish();
	}

}
