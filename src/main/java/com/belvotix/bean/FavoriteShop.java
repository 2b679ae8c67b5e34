/*
 * Parsed favourite shops reply.
 */
package com.belvotix.bean;

import java.util.List;

/**
 * Favourite shops; coordinates are strings.
 */
public class FavoriteShop {
	public int status;
	public List<Shop> favorites;

	public static class Shop {
		public String name;
		public String address;
		public String image_url;
		/**
		 * Both coordinates are text and must be parsed before use on a map.
		 */
		public String latitude;
		public String longitude;
		public String rec_id;
	}
}
