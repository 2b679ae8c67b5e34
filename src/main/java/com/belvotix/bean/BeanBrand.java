/*
 * Parsed reply for brand lists. Which list is filled depends on the call that produced it.
 */
package com.belvotix.bean;

import java.util.List;

/**
 * Brand lists: results from a search, brands from the map search, favorites from the liked list.
 */
public class BeanBrand {
	public int status;
	public List<Brand> results;
	public List<Brand> brands;
	public List<Brand> favorites;

	/**
	 * A single brand. CategoryBrand reuses this type for the brands in its letter groups.
	 */
	public static class Brand {
		public int id;
		public int brand_id;
		public String name;
		public String description;
		public String logo_url;
		/**
		 * An int flag, unlike rec_id, which is text.
		 */
		public int is_favorite;
		public String rec_id;
	}
}
