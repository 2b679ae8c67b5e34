/*
 * Extends BeanHeader with a result that carries an order number, a prepay_id and app_post_data
 * fields such as appid, noncestr, timestamp and app_signature.
 */
package com.belvotix.bean;

public class StoreWeiXin extends BeanHeader {
	public WeiXin result;

	public class WeiXin {
		public String order_sn;
		public app_post_datas app_post_data;
		public String prepay_id;
	}

	public class app_post_datas {
		public String traceid;
		public String noncestr;
		public String appid;
		public String sign_method;
		public String android_package;
		public String app_signature;
		public String timestamp;
	}
}
