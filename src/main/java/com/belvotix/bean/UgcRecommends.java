/*
 * One recommended friend with a count kept as a String, plus a name, a description and an image.
 */
package com.belvotix.bean;

public class UgcRecommends {
	public String friend_id;
	public String count;
	public String name;
	public String description;
	public String image_url;
}
