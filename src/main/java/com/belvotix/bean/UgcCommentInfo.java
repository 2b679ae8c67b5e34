/*
 * One comment with its author fields, a parent_id, and a target user with its own id, name, note
 * name and image. Its rating data is a String rating plus the int fields is_rated and rate_count.
 */
package com.belvotix.bean;

public class UgcCommentInfo {
    public int status;
	public String comment;
	public String add_time;
	public String target_user_image_url;
	public String rating;
	public String id;
	public String parent_id;
	public String target_user_id;
	public String ugc_id;
	public String user_id;
	public String name;
	public String target_user_name;
	public String target_user;
	public String image_url;
    public String note_name;
    public String avatar_url;
    public String description;
    public int is_rated;
    public String target_user_note_name;
    public int rate_count;
}
