/*
 * Looks up the place for one GPS fix. A PublishEngine from BeanFactory turns the longitude and
 * latitude captured at construction into a GPSPlaceInfo, which goes back to
 * GpsLocationListener.handlePlace on the UI thread. The coordinates are copied in as primitives,
 * so later fixes do not change a lookup that is already running.
 */
package com.belvotix.activity.myinfo;

import com.belvotix.activity.AddressDataActivity;
import com.belvotix.activity.NetworkAsyncTask;
import com.belvotix.bean.GPSPlaceInfo;
import com.belvotix.engine.PublishEngine;
import com.belvotix.service.BeanFactory;

class PlaceLookupTask extends NetworkAsyncTask<Void, Void, GPSPlaceInfo>
{
    final GpsLocationListener listener;
    private final double longitude;
    private final double latitude;

    PlaceLookupTask(GpsLocationListener listener, AddressDataActivity activity, double longitude, double latitude)
    {
        super(activity);
        this.listener = listener;
        this.longitude = longitude;
        this.latitude = latitude;
    }

    @Override
    protected GPSPlaceInfo doInBackground(Void... params)
    {
        PublishEngine engine = BeanFactory.createBean(PublishEngine.class);
        // Longitude is passed before latitude, in the same order as the constructor takes them.
        return engine.getPlace(longitude, latitude);
    }

    @Override
    protected void onPostExecute(GPSPlaceInfo result)
    {
        listener.handlePlace(result);
    }
}
