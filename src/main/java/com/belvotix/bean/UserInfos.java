/*
 * Holds a response with a numeric status, a check-in flag, a message and a nested user record
 * whose fields are all strings, including counts, flags and timestamps. The fields carry no logic,
 * so any conversion from these strings into numbers or booleans happens in the code that reads
 * them.
 */
package com.belvotix.bean;

public class UserInfos {
	public  int status;
	public  int is_check_in;
	public  String message;
	public  User user;
	
	/**
	 * User is an inner, non-static class, so each instance can only be created through an
	 * enclosing UserInfos instance.
	 */
	public class User {
	public String id;
	public String name;
	public String mobile;
	public String sex;
	public String description;
	public String level;
	public String image_url;
	public String password;
	public String user_stauts;
	public String is_vip;
	public String user_points;
	public String from;
	public String recommend;
	public String qq_id;
	public String qq_name;
	public String weibo_id;
	public String weibo_access_token;
	public String weibo_expires_in;
	public String weibo_name;
	public String renren_id;
	public String renren_access_token;
	public String renren_session_Key;
	public String renren_expires_in;
	public String renren_secret_Key;
	public String renren_name;
	public String is_super;
	public String email;
	public String email_check;
	public String email_checked_token;
	public String style_id;
	public String style_name;
	public String credit;
	public String blocked_credit;
	public String register_datetime;
	public String update_datetime;
	public String login_datetime;
	public String login_count;
	public String friends;
	public String friend_max;
	public String friend_added;
	public String thumb_image_url;
	public String back_image_url;
	public String current_city;
	public String city_name;
    }
}
