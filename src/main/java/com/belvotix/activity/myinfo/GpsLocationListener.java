/*
 * Receives GPS fixes for SettingPersonalDataActivity and stores each fix's coordinates on the
 * activity. It then starts a PlaceLookupTask, which reports back through handlePlace. handlePlace
 * acts only while the city text still shows the "locating..." placeholder. On an OK reply it shows
 * the city, saves it in pendingValue and AppGlobals.currentCity, and persists it with UserDao. On
 * a null or non-OK reply it shows "location failed".
 */
package com.belvotix.activity.myinfo;

import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;
import android.util.Log;

import com.belvotix.AppGlobals;
import com.belvotix.bean.GPSPlaceInfo;
import com.belvotix.db2.UserDao;

class GpsLocationListener implements LocationListener
{
    final SettingPersonalDataActivity activity;

    GpsLocationListener(SettingPersonalDataActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onLocationChanged(Location location)
    {
        // The latest fix is stored on the activity before the lookup starts.
        activity.longitude = location.getLongitude();
        activity.latitude = location.getLatitude();
        requestPlace(activity.longitude, activity.latitude);
    }

    protected void requestPlace(double longitude, double latitude)
    {
        PlaceLookupTask placeLookupTask = new PlaceLookupTask(this, activity, longitude,
                latitude);
        placeLookupTask.executeIfOnline();
    }

    protected void handlePlace(GPSPlaceInfo result)
    {
        // Any other text means a result, whether a city or the failure message, has already been
        // shown; this reply is then dropped and location updates are stopped.
        if (!activity.cityText.getText().toString().trim().equals("正在定位中..."))
        {
            if (activity.locationListener != null)
            {
                activity.locationManager.removeUpdates(activity.locationListener);
            }
        }
        else
        {
            if (result != null && result.status.equals("OK"))
            {
                // Updates are stopped before the text changes, so no later fix starts another
                // lookup for this screen.
                activity.locationManager.removeUpdates(activity.locationListener);
                // the city is the part of the address before "市"
                activity.cityText.setText(
                        result.result.formatted_address.split("市")[0]);
                // split with no "市" in the address returns the whole string: "A市B区" gives "A",
                // while "AB" stays "AB".
                activity.pendingValue =
                        result.result.formatted_address.split("市")[0];
                UserDao dao =
                        new UserDao(activity);
                // The city is written to AppGlobals.currentCity, and insertUser then runs with no
                // arguments.
                AppGlobals.currentCity = activity.pendingValue;
                Log.e("TEST", "我要的城市-Glo-" + AppGlobals.currentCity);
                // The global is assigned just above, before insertUser runs.
                dao.insertUser();
            }
            else
            {
                // Updates stay registered here; the next fix's reply then finds a non-placeholder
                // text and removes them.
                activity.cityText.setText("定位失败");
            }
        }
    }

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
