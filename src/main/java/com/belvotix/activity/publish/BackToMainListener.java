/*
 * Click handler that leaves the publish flow: it clears the shared publish state and recent
 * searches, opens MainActivity and finishes the publishing activity so it is not left on the back
 * stack.
 */
package com.belvotix.activity.publish;

import android.content.Intent;
import android.view.View;

import com.belvotix.AppGlobals;
import com.belvotix.activity.MainActivity;

class BackToMainListener implements View.OnClickListener
{
	final PublishActivity	activity;

	BackToMainListener(PublishActivity instance)
	{
		activity = instance;
	}

	@Override
	public void onClick(View v)
	{
		AppGlobals.publishMode = null;
		AppGlobals.recentSearches.clear();
		Intent intent2 = new Intent(activity, MainActivity.class);
		activity.startActivity(intent2);
		activity.finish();
	}
}
