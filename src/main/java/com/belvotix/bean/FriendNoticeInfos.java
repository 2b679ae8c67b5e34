/*
 * Holds the counts of new items with plain getters and setters. update_time starts at a fixed
 * default value until it is set. Every count starts at 0 until it is set, so an unset count reads
 * as nothing new.
 */
package com.belvotix.bean;

/**
 * Counts of new things since update_time.
 */
public class FriendNoticeInfos {
	public int new_ugc_count;
	public int new_ugc_stickers;
	public int notice_count;
	public int commented_count;
	public int new_anonymous_count;
	public int new_friends;
	public int rated_count;
	/**
	 * This default stays until setUpdate_time is called. There is no getter for it, so readers use
	 * the public field directly.
	 */
	public String update_time = "0000-00-00 00:00:00";

	public int getNew_ugc_count() {
		return new_ugc_count;
	}

	public void setNew_ugc_count(int new_ugc_count) {
		this.new_ugc_count = new_ugc_count;
	}

	public int getNew_ugc_stickers() {
		return new_ugc_stickers;
	}

	public void setNew_ugc_stickers(int new_ugc_stickers) {
		this.new_ugc_stickers = new_ugc_stickers;
	}

	public int getNotice_count() {
		return notice_count;
	}

	public void setNotice_count(int notice_count) {
		this.notice_count = notice_count;
	}

	public int getCommented_count() {
		return commented_count;
	}

	public void setCommented_count(int commented_count) {
		this.commented_count = commented_count;
	}

	public int getNew_anonymous_count() {
		return new_anonymous_count;
	}

	public void setNew_anonymous_count(int new_anonymous_count) {
		this.new_anonymous_count = new_anonymous_count;
	}

	public int getNew_friends() {
		return new_friends;
	}

	public void setNew_friends(int new_friends) {
		this.new_friends = new_friends;
	}

	public int getRated_count() {
		return rated_count;
	}

	public void setRated_count(int rated_count) {
		this.rated_count = rated_count;
	}

	/**
	 * Only a setter; the value is otherwise read through the field.
	 */
	public void setUpdate_time(String update_time) {
		this.update_time = update_time;
	}
}
