/*
 * Receives MySelfFragment broadcasts keyed by the int extra "public": 1 drops the cached profile
 * and rebuilds the header, 2 shows the loading layout, anything else (a missing extra reads as -1)
 * is ignored.
 */
package com.belvotix.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

class MySelfBroadcastReceiver extends BroadcastReceiver  {

	final MySelfFragment  fragment;
	MySelfBroadcastReceiver(final MySelfFragment f) {
		this.fragment=f;
	}
	@Override
	public void onReceive(Context context, Intent intent) {
		int type = intent.getIntExtra("public", -1);

        switch (type) {
            case 1:
                // clear the shown profile and redraw the header
                fragment.myInfo = null;
                // Setting the adapter again plus notifyDataSetChanged makes getView rerun with
                // myInfo null.
                fragment.listView.getRefreshableView().setAdapter(fragment.adapter);
                fragment.adapter.notifyDataSetChanged();
                break;
            case 2:
                fragment.loadingLayout.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
	}


}
