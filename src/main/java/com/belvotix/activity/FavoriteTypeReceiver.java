/*
 * Enables or disables the activity's action button from a broadcast's "type" extra: 0 greys the
 * text and disables the button, and any other value, such as 1, restores the dark text and enables
 * it.
 */
package com.belvotix.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.belvotix.R;

class FavoriteTypeReceiver extends BroadcastReceiver {
	final SubscriptionActivity activity;

	FavoriteTypeReceiver(SubscriptionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// The broadcast must carry extras, since getExtras() is read without a null check.
		if (intent.getExtras().getInt("type") == 0) {
			activity.actionButton.setTextColor(activity.getResources().getColor(R.color.empty_text));
			activity.actionButton.setEnabled(false);
		} else {
			activity.actionButton.setTextColor(activity.getResources().getColor(R.color.text_black_deep));
			activity.actionButton.setEnabled(true);
		}
	}
}
