/*
 * A user profile of Strings, including the weibo id, name, token and expiry, plus three int
 * switches: ugc_switch, gossip_switch and home_switch.
 */
package com.belvotix.bean;

public class User {
	public String id;
	public String note_name;
	public String name;
	public String image_url;
	public String back_image_url;
	public String current_city;
	public String sex;
	public String description;
	public String weibo_name;
	public String weibo_id;
	public String weibo_access_token;
	public String weibo_expires_in;

    public int ugc_switch;
    public int gossip_switch;
    public int home_switch;
}
