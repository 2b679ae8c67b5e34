package com.belvotix.activity.big;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.belvotix.adapter.DiaryFeedAdapter;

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
		// A deleted diary's ugc_id comes with the broadcast; the others carry none and remove
		// nothing.
		String ugcId = arg1.getStringExtra("ugc_id");
		DiaryFeedAdapter.removeDiary(activity.diaryList, ugcId);
		activity.diaryAdapter.notifyDataSetChanged();
		DiaryFeedAdapter.removeDiary(activity.brandDiaryAdapter.getDiaries(), ugcId);
		activity.brandDiaryAdapter.notifyDataSetChanged();
	}

}
