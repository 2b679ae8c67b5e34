/*
 * Holds a status, a message, an int is_check_in and two account records of the same type, array
 * and user.
 */
package com.belvotix.bean;

public class PhoneNumberLogin {
	public phonenumberlogininfo array;
	public String message;
	public int status;
	public phonenumberlogininfo user;
	public int is_check_in;

	/**
	 * An account record with profile fields and linked social account ids, names, tokens and
	 * expiry values, all kept as Strings.
	 */
	public class phonenumberlogininfo {

		public String id;
		public String mobile;
		public String name;
		public String image_url;
		public String back_image_url;
		public String qq_name;
		public String qq_id;
		// 微博信息
		public String weibo_name;
		public String weibo_id;
		public String weibo_access_token;
		public String weibo_expires_in;
		// 人人网

		public String renren_id;
		public String renren_name;
		public String renren_access_token;

		public String renren_expires_in;
		/**
		 * Unlike the weibo block, the renren block also has session and secret key fields.
		 */
		public String renren_session_Key;
		public String renren_secret_Key;

		public String description;
		public String sex;
		public String style_id;
		public String password;

		public String from;
		public String current_city;
	}
}
