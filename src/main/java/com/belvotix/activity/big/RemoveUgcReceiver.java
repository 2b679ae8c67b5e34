package com.belvotix.activity.big;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.belvotix.AppGlobals;

/**
 * Removes one UGC item from the list and then refreshes both views that show it.
 */
class RemoveUgcReceiver extends BroadcastReceiver {
	final ShowBrandUgcActivity activity;

	RemoveUgcReceiver(ShowBrandUgcActivity showBrandUgcActivity) {
		this.activity = showBrandUgcActivity;
	}

	@Override
	public void onReceive(Context arg0, Intent arg1) {
		// AppGlobals.weatherInfo holds the index to remove. An empty value skips removal, and a
		// non-number throws.
		if (!TextUtils.isEmpty(AppGlobals.weatherInfo)) {
			activity.ugcItems.remove(Integer
					.parseInt(AppGlobals.weatherInfo));
			activity.likedAdapter.notifyDataSetChanged();
			// The same index is also removed from ugcAdapter, which keeps its own items, so the
			// two lists stay aligned.
			activity.ugcAdapter.removeDiary(Integer
					.parseInt(AppGlobals.weatherInfo));
			activity.ugcAdapter.notifyDataSetChanged();
		}
	}

}
