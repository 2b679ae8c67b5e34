/*
 * A ProgressDialog preset to an indeterminate spinner; the caller supplies the message.
 */
package com.belvotix.activity.myinfo;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * The "loading" dialog: a spinner with a message.
 */
public class LoadingDialog extends ProgressDialog {

	public LoadingDialog(Context context) {
		super(context);
		// Indeterminate, so no progress numbers are expected.
		setIndeterminate(true);
		setProgressStyle(ProgressDialog.STYLE_SPINNER);
	}
}
