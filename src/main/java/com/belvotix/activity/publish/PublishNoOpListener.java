/*
 * Click listener whose onClick does nothing, so the view it is attached to becomes clickable while
 * taps on it are ignored.
 */
package com.belvotix.activity.publish;

import android.view.View;

class PublishNoOpListener implements View.OnClickListener
{
	final PublishActivity activity;

	PublishNoOpListener(PublishActivity instance)
	{
		activity = instance;
	}
	@Override
	public void onClick(View v) {	}
}
