/*
 * Background task that turns a latitude and longitude into a GPSPlaceInfo through
 * PublishEngine.getPlace and hands the result to PublishActivity.onPlaceResult.
 */
package com.belvotix.activity.publish;

import com.belvotix.activity.AddressDataActivity;
import com.belvotix.activity.NetworkAsyncTask;
import com.belvotix.bean.GPSPlaceInfo;
import com.belvotix.engine.PublishEngine;
import com.belvotix.service.BeanFactory;

class PlaceLookupTask extends NetworkAsyncTask
{
	final PublishActivity	activity;

	/**
	 * The coordinates are fixed at construction, so each lookup needs a new task.
	 */
	private final double	lat;
	private final double	lon;

	PlaceLookupTask(PublishActivity parentActivity,
			AddressDataActivity instance, double latitude, double longitude)
	{
		super(instance);
		activity = parentActivity;
		lat = latitude;
		lon = longitude;
	}

	protected GPSPlaceInfo lookupPlace(Void... params)
	{
		PublishEngine engine = BeanFactory.createBean(PublishEngine.class);
		// getPlace sends its first value second (Baidu takes "lat,lng"), as myinfo's lookup passes it.
		return engine.getPlace(lon, lat);
	}

	protected void onPlaceFound(GPSPlaceInfo result)
	{
		// No status check is made here; onPlaceResult receives the result exactly as returned.
		activity.onPlaceResult(result);
	}

	@Override
	protected Object doInBackground(Object... params)
	{
		return lookupPlace((Void[]) params);
	}

	@Override
	protected void onPostExecute(Object result) { onPlaceFound((GPSPlaceInfo) result); }
}
