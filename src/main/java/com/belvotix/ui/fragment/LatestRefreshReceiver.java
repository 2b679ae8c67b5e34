/*
 * Broadcast receiver for LatestFragment: a true "type" extra reloads the first page and shows the
 * pull indicator before scrolling up; false or missing only scrolls to the top.
 */
package com.belvotix.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.belvotix.AppGlobals;

class LatestRefreshReceiver extends BroadcastReceiver {

	final LatestFragment fragment;
	
	LatestRefreshReceiver(final LatestFragment f) {
		this.fragment=f;
	}
	@Override
	public void onReceive(Context context, Intent intent) {

		// getExtras() returns null for an intent with no extras, and getBoolean would then throw,
		// so senders must attach extras.
		Bundle bundle = intent.getExtras();
		if (bundle.getBoolean("type")) {
			fragment.loadLatests(
					"top_page_brand_ugc_get?user_id="
							+ AppGlobals.userId
							+ "&end_id=0", true);
			LatestFragment.listView.doPullRefreshing(true, 0L);
			LatestFragment.scrollToTop();
		} else {
			LatestFragment.scrollToTop();
		}

	}

}
