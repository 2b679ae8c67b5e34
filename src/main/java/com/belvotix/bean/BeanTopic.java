/*
 * Parsed topic reply: a list of topics, a single topic, or both.
 */
package com.belvotix.bean;

import java.util.List;

/**
 * Topic replies: results for a list or search, result for a single topic.
 */
public class BeanTopic {
	public int status;
	public List<TopicInfo> results;
	public TopicInfo result;

	public static class TopicInfo {
		public int id;
		public String name;
		public String description;
		public String image_url;
		public int ugc_count;
		public int favoritors;
		public int is_favorite;
		public int is_hot;
		/**
		 * Its entries compare by user_id, so list removal uses FavoriteUser.equals.
		 */
		public List<FavoriteUser> favorite_users;
	}
}
