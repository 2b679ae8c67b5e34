/*
 * Holds a status, a message and news entries. Each entry has a title, a thumbnail, a source URL
 * and name, release and edit times as Strings, and an int id.
 */
package com.belvotix.bean;

import java.util.List;

public class TopicNews {
	public int status;
	public String message;
	public List<TopicNewsInfo> results;

	public class TopicNewsInfo {
		public String title;
		public String thumb_image_url;
		public String from_url;
		public String release_time;
		public String from;
		public String edit_time;
		public int id;
	}
}
