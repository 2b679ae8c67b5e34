/*
 * Holds a status, a message and goods entries whose id and price are Strings; StoreDoingLists
 * reuses the entry type.
 */
package com.belvotix.bean;

import java.util.List;

public class Species_list {
	public String message;
	public int status;
	public List<Species_lists> results;

	public class Species_lists {
	    public String id;
		public String price;
		public String name;
		public String description;
		public String brand_name;
		public String goods_name;
		public String image_url;
	}
}
