/*
 * Click listener that closes the StoreSourceActivity it was built with by calling finish on it.
 */
package com.belvotix.activity.store;

import android.view.View;

class StoreSourceBackListener implements View.OnClickListener {

	final StoreSourceActivity activity;
	
	StoreSourceBackListener(StoreSourceActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
