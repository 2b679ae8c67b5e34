package com.belvotix.activity.big;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.belvotix.AppGlobals;

/**
 * Removes one item from the brand grid and the brand feed when the broadcast arrives.
 */
class RemoveBrandReceiver extends BroadcastReceiver {
	final ShowBrandActivity activity;

	RemoveBrandReceiver(ShowBrandActivity showBrandActivity) {
		this.activity = showBrandActivity;
	}

	@Override
	public void onReceive(Context arg0, Intent arg1) {
		// AppGlobals.weatherInfo is used as the list index to remove. An empty value means nothing
		// is removed, and a value that is not a number throws.
		if (!TextUtils.isEmpty(AppGlobals.weatherInfo)) {
			// This calls remove(int), which removes by index, not by object.
			activity.diaryList.remove(Integer
					.parseInt(AppGlobals.weatherInfo));
			activity.diaryAdapter.notifyDataSetChanged();
			activity.brandDiaryAdapter.removeDiary(Integer
					.parseInt(AppGlobals.weatherInfo));
			activity.brandDiaryAdapter.notifyDataSetChanged();
		}
	}

}
