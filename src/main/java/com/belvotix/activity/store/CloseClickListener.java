package com.belvotix.activity.store;

import android.view.View;

/**Responds to the user tapping on the back button*/
class CloseClickListener implements View.OnClickListener {
	final ShoppingCartActivity activity;

	/**
	 * Keeps the cart screen so a tap can close it.
	 */
	CloseClickListener(ShoppingCartActivity this_activity) {
		activity = this_activity;
	}

	@Override
	public void onClick(View v) {	
		activity.finish();
	}
}
