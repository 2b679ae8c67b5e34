/*
 * Base for tasks owned by MainActivity. executeIfOnline starts the task only when
 * AppUtils.getNetworkType returns non-zero. Otherwise it clears AppGlobals.isAutoPlay, shows a
 * toast and returns null.
 */
package com.belvotix.activity;

import android.os.AsyncTask;
import android.widget.Toast;

import com.belvotix.AppGlobals;
import com.belvotix.util.AppUtils;

public abstract class NetworkAsyncTask2<Params, Progress, Result> extends
		AsyncTask<Params, Progress, Result> {
	final MainActivity activity;

	protected NetworkAsyncTask2(MainActivity a) {
		activity = a;
	}
	
	/**
	 * Final, so subclasses keep this network gate. Callers get null, not a task, when it refuses
	 * to start.
	 */
	public final AsyncTask<Params, Progress, Result> executeIfOnline(Params... params) {
	    if (AppUtils.getNetworkType(activity) != 0) {
	        return super.execute(params);
	    } else {
	        AppGlobals.isAutoPlay = false;
	        Toast.makeText(activity, "网络异常！请检查您的网络", Toast.LENGTH_SHORT).show();
	    }
        return null;
	}

	/**
	 * The default does no work and yields null; subclasses override it.
	 */
	@Override
	protected Result doInBackground(Params... arg0) {
        return null;
	}


}
