/*
 * AsyncTask base for ShareDialog work that starts only when a network is present. executeIfOnline
 * calls execute when AppUtils.getNetworkType is non-zero; otherwise it shows a toast and returns
 * null.
 */
package com.belvotix.activity.play;

import android.os.AsyncTask;
import android.widget.Toast;

import com.belvotix.util.AppUtils;

public abstract class NetworkAsyncTask<Params, Progress, Result> extends
		AsyncTask<Params, Progress, Result>
{
	final ShareDialog dialog;

	public NetworkAsyncTask(ShareDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	protected Result doInBackground(Params... params) {
		return null;
	}

	public final AsyncTask<Params, Progress, Result> executeIfOnline(
			Params... params)
	{
		if (AppUtils.getNetworkType(this.dialog.context) != 0) {
			return super.execute(params);
		} else {
			Toast.makeText(this.dialog.context, "网络不给力！！！", Toast.LENGTH_SHORT).show();
		}
		return null;
	}
}
