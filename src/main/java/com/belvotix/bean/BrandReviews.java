/*
 * One review or reply with almost all values kept as text.
 */
package com.belvotix.bean;

/**
 * One brand review or reply; rating is a float and brand_id an int, both as text. target_id "0"
 * marks a plain comment rather than a reply.
 */
public class BrandReviews {
	public String id;
	public String user_id;
	public String user_name;
	public String avatar_url;
	public String brand_id;
	public String brand_name;
	public String brand_logo_url;
	/**
	 * Text that has to be parsed before use as a number.
	 */
	public String rating;
	public String add_time;
	public String comment;
	public String target_id;
	public String target_user_id;
	public String target_user_name;
	public String target_note_name;
	/**
	 * The only numeric field.
	 */
	public int reply_count;
}
