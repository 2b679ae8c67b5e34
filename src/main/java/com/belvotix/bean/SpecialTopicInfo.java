/*
 * Holds a status, a message and special topic entries. Each entry pairs article fields such as
 * title, html_path and short_description with brand fields and with int favorite flags and counts.
 */
package com.belvotix.bean;

import java.util.List;

public class SpecialTopicInfo {
	public String message;
	public int status;
	public List<SpecialTopicInfos> results;

	public class SpecialTopicInfos {
		public int comment_counts;
		public int is_news_favorite;
		public int brand_id;
		public String add_time;
		public String image_url;
		public int favoritors;
		public int is_brand_favorite;
		public String short_description;
		public String logo_url;
		public String title;
		public String brand_name;
		public String html_path;
		public int id;
	}
}
