/*
 * Closes the subscription screen by finishing SubscriptionActivity when the back view is tapped.
 */
package com.belvotix.activity;

import android.view.View;

class SubscriptionBackClickListener implements View.OnClickListener {
	final SubscriptionActivity activity;

	SubscriptionBackClickListener(SubscriptionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
