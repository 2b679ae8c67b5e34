/*
 * Holds one order's detail as an OrderDetailsInfo. It carries the goods lines, each with its own
 * image list, the delivery Address_Info, and payment, refund and logistics fields. Every value in
 * the order and its goods is a String, prices and amounts included, so any arithmetic must parse
 * them first.
 */
package com.belvotix.bean;

import java.util.List;

public class OrderDetails {
	public String message;
	public int status;
	public OrderDetailsInfo result;

	/**
	 * The delivery address is stored by value inside the order and has its own id and user_id.
	 */
	public class Address_Info {

		public String name;

		public String city_name;

		public String id;

		public String user_id;

		public String address;

		public String mobile;

		public String identification_code;

		public String zip_code;
	}

	public class Images {
		public String image_url;
	}

	/**
	 * Status fields such as pay_status and order_status are code strings, and this class does not
	 * define their values.
	 */
	public class OrderDetailsInfo {
		public List<Order_Goods> order_goods;
		public String point_order_no;
		public String web_order_no;
		public String review_reject_reason;
		public String order_id;
		public String user_mark;
		public String user_name;
		public String pay_status;
		public Address_Info address_info;
		public String flag;
		public String refund_reject_reason;
		public String wxpay_notify_received;
		public String order_status;
		public String address_id;
		public String order_root_type;
		public String pay_id;
		public String logistics_info;
		public String price;
		public String success_time;
		public String order_sn;
		public String goods_amount;
		public String mobile;
		public String order_time;
		public String freight;
		public String order_root_id;
		public String user_id;
		public String pay_type;
		public String cancel_reason;
	}

	/**
	 * One bought item; images holds Images entries alongside the single image_url.
	 */
	public class Order_Goods {
		public String goods_attr;
		public String goods_id;
		public String weight;
		public String image_url;
		public String price;
		public String goods_name;
		public List<Images> images;
		public String order_num;
	}
}
