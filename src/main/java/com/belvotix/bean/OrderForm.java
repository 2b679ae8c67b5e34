/*
 * Holds a page of orders with limit kept as a String. Each OrderFormList carries its goods lines,
 * times, status codes and a Prepay_info block of payment fields.
 */
package com.belvotix.bean;

import java.util.List;

public class OrderForm {
	public String message;
	public int status;
	public String limit;
	public List<OrderFormList> results;

	public class OrderFormList {
		public String order_status;
		public List<OrderGoods> order_goods;
		/**
		 * freight is the only numeric field in an order entry; prices in OrderGoods stay Strings.
		 */
		public float freight;
		public String order_sn;
		public String order_time;
		public String success_time;
		public String pay_status;
		public String order_id;
		public String pay_type;
		public Prepay_info prepay_info;
	}

	/**
	 * Same goods fields as OrderDetails.Order_Goods, but without an image list.
	 */
	public class OrderGoods {
		public String goods_attr;
		public String weight;
		public String image_url;
		public String price;
		public String goods_name;
		public String order_num;
		public String goods_id;
	}

	/**
	 * Every payment field is a String, fees and timestamps included, and none of them is parsed or
	 * checked here.
	 */
	public class Prepay_info {
		public String partner;
		public String user_id;
		public String notify_id;
		public String out_trade_no;
		public String product_fee;
		public String id;
		public String bank_type;
		public String appid;
		public String transaction_id;
		public String transport_fee;
		public String sign_type;
		public String add_time;
		public String discount;
		public String total_fee;
		public String bank_billno;
		public String trade_state;
		public String fee_type;
		public String input_charset;
		public String time_end;
		public String trade_mode;
		public String android_package;
		public String app_signature;
		public String noncestr;
		public String prepay_id;
		public String safy_trade_state;
		public String sign;
		public String sign_method;
		public String timestamp;
		public String traceid;
	}
}
