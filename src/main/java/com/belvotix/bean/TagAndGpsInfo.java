/*
 * Pairs a topic and a place with a type code, and with latitude and longitude kept as Strings.
 */
package com.belvotix.bean;

public class TagAndGpsInfo {
	public String topic;
	public String place;
	public int type;
	public String latitude;
	public String longitude;
}
