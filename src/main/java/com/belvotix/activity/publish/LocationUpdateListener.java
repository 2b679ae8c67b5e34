/*
 * Receives location fixes for the publish screen. Each fix overwrites the activity's latitude and
 * longitude, then asks the activity for a place name for them.
 */
package com.belvotix.activity.publish;

import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;

/**
 * Takes location fixes for the publish screen, keeps the coordinates and looks up the place name.
 */
class LocationUpdateListener implements LocationListener
{
	final PublishActivity	activity;

	LocationUpdateListener(PublishActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onLocationChanged(Location location)
	{
		// The fields are written first, so fetchPlaceName and any later reader of the activity see
		// the same coordinates.
		activity.latitude = location.getLatitude();
		activity.longitude = location.getLongitude();
		activity.fetchPlaceName(activity.latitude, activity.longitude);
	}

	/**
	 * Provider and status changes are ignored; only actual fixes change state.
	 */
	@Override
	public void onProviderDisabled(String provider)
	{
	}

	@Override
	public void onProviderEnabled(String provider)
	{
	}

	@Override
	public void onStatusChanged(String provider, int status, Bundle extras)
	{
	}
}
