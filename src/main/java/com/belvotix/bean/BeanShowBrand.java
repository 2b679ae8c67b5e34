/*
 * Parsed brand detail reply with the detail nested two levels deep.
 */
package com.belvotix.bean;

import java.util.List;

/**
 * Brand detail reply; new_favoritor_list holds the latest users who collected the brand.
 */
public class BeanShowBrand {
	/**
	 * BrandHeaderResponseHandler treats 0 as failure.
	 */
	public int status;
	public Result result;

	public static class Result {
		public BrandDetail brand_detail;
	}

	public static class BrandDetail {
		public int id;
		public String name;
		public String description;
		public String logo_url;
		public String pronunciation_url;
		public int is_collected;
		public int favoritors;
		/**
		 * Its entries compare by user_id only, through FavoriteUser.equals.
		 */
		public List<FavoriteUser> new_favoritor_list;
	}
}
