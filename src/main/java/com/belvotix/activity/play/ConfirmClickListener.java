/*
 * Positive button of the report or delete confirmation: it reaches the ShareDialog through the
 * runnable and its item listener, then starts reportOrDelete.
 */
package com.belvotix.activity.play;

import android.view.View;
import android.view.View.OnClickListener;

class ConfirmClickListener implements OnClickListener {
	final ConfirmDialogRunnable parent;

	ConfirmClickListener(ConfirmDialogRunnable parent) {
		this.parent = parent;
	}

	@Override
	public void onClick(View v) {
		parent.listener.dialog.reportOrDelete();
	}
	
}
