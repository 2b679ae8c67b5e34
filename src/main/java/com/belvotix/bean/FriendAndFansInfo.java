/*
 * One user row that mixes server and Weibo fields.
 */
package com.belvotix.bean;

/**
 * One user in a list. is_safy "0" marks a non-user; screen_name and avatar_large come from Weibo;
 * from is 0 address book, 1 Weibo, 2 Renren.
 */
public class FriendAndFansInfo {
	public String id;
	public String user_id;
	public String name;
	public String user_name;
	public String description;
	public String image_url;
	public String rec_id;
	public String mobile;
	/**
	 * Text, so it is compared with equals rather than ==.
	 */
	public String is_safy;
	public String screen_name;
	public String avatar_large;
	public int is_friend;
	public int is_fan;
	/**
	 * An int, unlike is_safy.
	 */
	public int from;
}
