/*
 * Shape of the diary list replies: which of results, hot_results or result is filled depends on
 * the request, so a reader checks the one its request fills. A Diary nests its images, and each
 * image its placed tags.
 */
package com.belvotix.bean;

import java.util.List;

/**
 * Diary lists: results and hot_results for brand, topic and user lists, result for the home feed.
 */
public class Invitation {
	public int status;
	public List<Diary> results;
	public List<Diary> hot_results;
	/**
	 * Only the home feed fills this wrapper, with the diaries and a recommendation block.
	 */
	public Result result;

	public static class Result {
		public List<Diary> diaries;
		public UgcRecommends recommend;
	}

	/**
	 * One diary. tag is a URL-encoded comma list of topics, title is URL-encoded, type keys the
	 * icon in AppGlobals.positionCache.
	 */
	public static class Diary {
		public String ugc_id;
		public String user_id;
		public String user_name;
		public String avatar_url;
		public String ugc_description;
		public String tag;
		public String position_name;
		public String latitude;
		public String longitude;
		public String title;
		public String image_url;
		public String thumb_image_url;
		public String name;
		public int type;
		public int is_friend;
		public int is_fan;
		public int is_rated;
		public int rates;
		public int comments;
		public List<Image> images;
		public List<UgcCommentInfo> comment_list;
		public List<FavoriteUser> rated_users;
	}

	public static class Image {
		public String image_url;
		public List<ImageTag> tags;
	}

	/**
	 * A tag placed on an image; px and py are fractions of the side.
	 */
	public static class ImageTag {
		public int type;
		public String name;
		public String related_id;
		/**
		 * Kept as strings; a reader parses them and multiplies by the image width or height to
		 * place the tag.
		 */
		public String px;
		public String py;
	}
}
