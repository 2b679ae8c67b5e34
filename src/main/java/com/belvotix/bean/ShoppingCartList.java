/*
 * One cart line: price as a double, quantity in goods_select_count, a wrapped _id, and a select
 * value that starts at 0.
 */
package com.belvotix.bean;

public class ShoppingCartList {

	public String weight;

	public String image_url;

	public String user_id;

	public String goods_name;

	public ShoppingCartLists.ShoppingCartId _id;

	public double price;

	public int goods_select_count;

	public String goods_sku;

	public String goods_id;

	public int select = 0;
}
