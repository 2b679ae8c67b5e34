/*
 * Handles the negative button of the report or delete confirmation dialog; its click body is
 * empty, so it runs no action of its own.
 */
package com.belvotix.activity.play;

import android.view.View;
import android.view.View.OnClickListener;

class CancelClickListener implements OnClickListener {
	final ConfirmDialogRunnable parent;

	CancelClickListener(ConfirmDialogRunnable parent) {
		this.parent = parent;
	}

	@Override
	public void onClick(View v) {
	}
	
}
