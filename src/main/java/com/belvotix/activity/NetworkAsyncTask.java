/*
 * Base for the network tasks: it keeps an AddressDataActivity for the connectivity check and adds
 * executeIfOnline, which runs the task only when AppUtils reports a network type other than 0. The
 * tasks here override doInBackground; the default returns null.
 */
package com.belvotix.activity;

import android.os.AsyncTask;
import android.widget.Toast;

import com.belvotix.util.AppUtils;

public abstract class NetworkAsyncTask<Params, Progress, Result> extends AsyncTask<Params, Progress, Result> {
	final AddressDataActivity context;

	public NetworkAsyncTask(AddressDataActivity context) {
		this.context = context;
	}

	/**
	 * Executes the task only when the network is available; otherwise shows a toast and returns null.
	 */
	public final AsyncTask<Params, Progress, Result> executeIfOnline(Params... params) {
		AsyncTask<Params, Progress, Result> task = null;
		// AsyncTask runs an instance at most once, so every call site builds a new task before
		// calling this.
		if (AppUtils.getNetworkType(context) != 0) {
			task = super.execute(params);
		} else {
			// The application context is used so the toast does not keep a reference to the
			// activity.
			Toast.makeText(context.getApplicationContext(), "网络不给力！！！", Toast.LENGTH_SHORT).show();
		}
		return task;
	}

	@Override
	protected Result doInBackground(Params... params) {
		return null;
	}
}
