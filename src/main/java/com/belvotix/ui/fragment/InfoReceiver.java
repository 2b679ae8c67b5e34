/*
 * Each receiver is bound to one InfoFragment; when the flag extra is missing it counts as false.
 */
package com.belvotix.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * "com.belvotix.infoFragment": flag true (new counts fetched) reloads the badges, false (logout)
 * clears them.
 */
class InfoReceiver extends BroadcastReceiver {
	final InfoFragment fragment;

	InfoReceiver(InfoFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if (intent.getBooleanExtra("flag", false)) {
			fragment.loadInfo();
		} else if (fragment.firstLayout != null) {
			fragment.resetTitles();
		}
	}
}
