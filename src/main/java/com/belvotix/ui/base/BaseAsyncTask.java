/*
 * Checks the network once before starting, using the fragment's context.
 */
package com.belvotix.ui.base;

import android.os.AsyncTask;
import android.widget.Toast;

import com.belvotix.util.AppUtils;

/**
 * An AsyncTask run for a fragment; executeTask starts it only when the network is up.
 */
public abstract class BaseAsyncTask<Params, Progress, Result> extends AsyncTask<Params, Progress, Result> {
	protected final BaseFragment page;

	protected BaseAsyncTask(BaseFragment page) {
		this.page = page;
	}

	/**
	 * Executes the task when the network is available; otherwise shows a toast and returns null.
	 */
	public final AsyncTask<Params, Progress, Result> executeTask(Params... params) {
		// Any network type other than 0 counts as connected.
		if (AppUtils.getNetworkType(page.context) != 0) {
			return execute(params);
		}
		// The application context keeps the toast independent of the fragment's activity.
		Toast.makeText(page.context.getApplicationContext(), "网络不给力！！！", Toast.LENGTH_SHORT).show();
		// Callers get null rather than a task when offline, and must check for it.
		return null;
	}
}
