/*
 * Click listener that closes the ShowBrandUgcActivity it was built with by calling finish on it.
 */
package com.belvotix.activity.big;

import android.view.View;

class CloseClickListener implements View.OnClickListener {
	final ShowBrandUgcActivity activity;

	CloseClickListener(ShowBrandUgcActivity showBrandUgcActivity) {
		this.activity = showBrandUgcActivity;
	}

	@Override
	public void onClick(View arg0) {

		activity.finish();
	}

}
