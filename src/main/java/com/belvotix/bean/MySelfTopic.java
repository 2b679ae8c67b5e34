/*
 * Holds a status, a message, a limit and topic Results, each with a favoritor count and an int
 * is_favorite flag.
 */
package com.belvotix.bean;

import java.util.List;

public class MySelfTopic {
	public String message;
	public int status;
	public int limit;
	public List<Result> results;

	public class Result {
		public String record_id;
		public int id;
		public String name;
		public String description;
		public String tag_id;
		public String image_url;
		public int favoritors;
		public int is_favorite;
	}
}
