/*
 * AsyncTask base for the feed's network calls; it starts only when the adapter's context reports a
 * connection.
 */
package com.belvotix.adapter;

import android.os.AsyncTask;
import android.widget.Toast;

import com.belvotix.util.AppUtils;

abstract class NetworkAwareTask<Params, Progress, Result> extends AsyncTask<Params, Progress, Result> {

	final SociallyInfoAdapter adapter;
	
	NetworkAwareTask(SociallyInfoAdapter adapter) {
		this.adapter=adapter;
	}
	
	/**
	 * When the network type is 0, it shows a toast, does not run and returns null, so callers must
	 * not use the result unchecked.
	 */
	public final AsyncTask<Params, Progress, Result> executeIfOnline(
			Params... params) {
		if(AppUtils.getNetworkType(adapter.context) != 0){
			return super.execute(params);
		}
		Toast.makeText(adapter.context, "网络不给力！！！", Toast.LENGTH_SHORT).show();
		return null;
	}

	@Override
	protected Result doInBackground(Params... params) {
		return null;
	}
	
}
