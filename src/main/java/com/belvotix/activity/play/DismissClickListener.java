/*
 * Cancel button of the share dialog: it sets the global isNetworkAvailable flag to true and then
 * dismisses, the same steps a grid item tap ends with.
 */
package com.belvotix.activity.play;

import android.view.View;
import android.view.View.OnClickListener;

import com.belvotix.AppGlobals;

class DismissClickListener implements OnClickListener {
	final ShareDialog dialog;

	DismissClickListener(ShareDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		AppGlobals.isNetworkAvailable = true;
		dialog.dismiss();
	}
	
}
