/*
 * Holds product details as a list of ProductDetailsList entries. Each entry has an image list,
 * float prices, weight and freight, int flags and a list of sku variants.
 */
package com.belvotix.bean;

import java.util.List;

public class ProductDetails {
	public String message;
	public int status;
	public List<ProductDetailsList> result;

	public class ProductDetailsList {
		public List<ProductDetails.images> image;
		public int is_service;
		public float price;
		public float market_price;

		public int id;
		public int brand_id;
		public String putaway_time;
		/**
		 * start_time is an int here, while putaway_time is a String.
		 */
		public int start_time;
		public String name;

		public int cat_id;
		public float freight;
		public String goods_url;
		public float weight;
		public int sales;

		public String keyword;
		public String image_url;
		public String description;
		public int is_recommend;
		public List<sku> sku;
		public int is_on_sale;
	    public int is_favorite;
	    public String favorites;
	}

	/**
	 * Wraps a single $id string; sku keeps a list of these.
	 */
	public class _id {
		public String $id;
	}

	/**
	 * Has no fields, so goods_sku entries carry no values.
	 */
	public class goods_sku {
	}

	public class images {
		public String image_url;
	}

	public class sku {
		public int goods_id;
		public int start_time;
		public float weight;
		public List<_id> _id;
		public List<goods_sku> goods_sku;
	}
}
