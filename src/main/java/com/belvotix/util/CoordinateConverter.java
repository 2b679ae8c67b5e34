/*
 * Copies latitude and longitude from an AMap search point into a 2D-map LatLng; a null point
 * throws.
 */
package com.belvotix.util;

import com.amap.api.maps2d.model.LatLng;
import com.amap.api.services.core.LatLonPoint;

public class CoordinateConverter {
	
	/**
	 * 经纬度转换
	 */
	public static LatLng toLatLng(LatLonPoint llp){
         
        return new LatLng(llp.getLatitude(), llp.getLongitude());
    }
}
