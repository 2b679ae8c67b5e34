/*
 * Click listener that closes the StoredDoingsActivity it was built with by calling finish on it.
 */
package com.belvotix.activity.store;

import android.view.View;

class StoredDoingsBackListener implements View.OnClickListener {

	final StoredDoingsActivity activity;
	
	StoredDoingsBackListener(StoredDoingsActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
