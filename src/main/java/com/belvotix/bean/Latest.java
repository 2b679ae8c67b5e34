/*
 * One entry holding brand fields, user-generated-content fields, int friend, fan and rated flags
 * and three picture URL slots. Its public type code also has a getter and setter.
 */
package com.belvotix.bean;

import java.util.List;

public class Latest {
    public int type;
	public String name;
	public int brand_id;
	public String ugc_id;
	public String image_url;
	public String friend_id;
	public int is_fan;
	public int is_rated;
	public int is_friend;
	public String rec_id;
	public String description;
	public String brand_name;
	public String large_logo_url;
	public String ugc_number;
    public String picture_url_1;
    public String picture_url_2;
    public String picture_url_3;
	
	/**
	 * ugc_info and ugc_list hold the same element type, Invitation.Diary, as two separate lists.
	 */
	public List<Invitation.Diary> ugc_info;
	public List<Invitation.Diary> ugc_list;
	
	public int getType() {
		return type;
	}
	public void setType(int type) {
		this.type = type;
	}
	
}
