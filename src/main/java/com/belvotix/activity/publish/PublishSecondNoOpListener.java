/*
 * Second click listener with an empty onClick; taps on the view it is set on are swallowed.
 */
package com.belvotix.activity.publish;

import android.view.View;

class PublishSecondNoOpListener implements View.OnClickListener
{
	final PublishActivity activity;

	PublishSecondNoOpListener(PublishActivity instance)
	{
		activity = instance;
	}
	@Override
	public void onClick(View v) {	}
}
