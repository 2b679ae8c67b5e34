/*
 * Fetches the server's current time for the splash screen and stores its offset from the device
 * clock in AppGlobals.lastRefreshTime. A status of 0 shows the server's message as a toast
 * instead, and a null reply or an unparsable current_time leaves the global unchanged.
 */
package com.belvotix.activity;

import android.widget.Toast;

import com.belvotix.AppGlobals;
import com.belvotix.bean.TimeDifferent;
import com.belvotix.engine.PlayPagerEngine;
import com.belvotix.service.BeanFactory;
import com.belvotix.util.AppUtils;

class ServerTimeTask extends NetworkAsyncTask<Void, String, TimeDifferent> {
	final SplashActivity activity;

	ServerTimeTask(SplashActivity activity, AddressDataActivity context) {
		super(context);
		this.activity = activity;
	}

	@Override
	protected TimeDifferent doInBackground(Void... params) {
		return BeanFactory.createBean(PlayPagerEngine.class).getTimeTimeDifferent();
	}

	@Override
	protected void onPostExecute(TimeDifferent time) {
		// Example: server time 10,000 ms against local 9,200 ms stores 800, so local time plus the
		// stored value gives server time.
		if (time != null) {
			if (time.status == 0) {
				Toast.makeText(activity.getApplicationContext(), time.message, Toast.LENGTH_SHORT).show();
			} else if (AppUtils.parseDateToMillis(time.current_time) != null) {
				// offset between server time and local time
				AppGlobals.lastRefreshTime = AppUtils.parseDateToMillis(time.current_time) - System.currentTimeMillis();
			}
		}
	}
}
