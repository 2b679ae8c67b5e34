package com.belvotix.activity.big;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.belvotix.adapter.DiaryFeedAdapter;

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
		// The broadcast's ugc_id names the deleted diary. Without one nothing is removed.
		String ugcId = arg1.getStringExtra("ugc_id");
		DiaryFeedAdapter.removeDiary(activity.ugcItems, ugcId);
		activity.likedAdapter.notifyDataSetChanged();
		// The same diary also goes from ugcAdapter, which keeps its own items, so the two lists
		// stay aligned.
		DiaryFeedAdapter.removeDiary(activity.ugcAdapter.getDiaries(), ugcId);
		activity.ugcAdapter.notifyDataSetChanged();
	}

}
