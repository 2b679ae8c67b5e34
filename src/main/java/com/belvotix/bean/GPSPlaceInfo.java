/*
 * Holds the reverse geocoder reply; result carries only the formatted address text.
 */
package com.belvotix.bean;

/**
 * Reverse geocoder reply; status is "OK" on success.
 */
public class GPSPlaceInfo {
	public String status;
	public Result result;

	public static class Result {
		public String formatted_address;
	}
}
