/*
 * Sends one review to BrandReviewsEngine.PublishReview with the seven string values held from
 * construction. It then passes the BeanPost result, possibly null, to the activity's
 * onPublishResult.
 */
package com.belvotix.activity.review;

import com.belvotix.activity.AddressDataActivity;
import com.belvotix.activity.NetworkAsyncTask;
import com.belvotix.bean.BeanPost;
import com.belvotix.engine.BrandReviewsEngine;
import com.belvotix.service.BeanFactory;

/**
 * 发布点评界面-发布任务
 *
 */
class PublishReviewTask extends NetworkAsyncTask {
	final PublishReviewActivity activity;
	private final String brandId;
	private final String content;
	private final String rating;
	private final String isAnonymous;
	private final String shareWeibo;
	private final String shareWechat;
	private final String shareQzone;

	/**
	 * Arguments map in order: string to brandId, decodeStr to content, string2 to rating, and
	 * string3 to string6 to isAnonymous, shareWeibo, shareWechat and shareQzone.
	 */
	PublishReviewTask(PublishReviewActivity activity, AddressDataActivity activity2, String string, String decodeStr, String string2,
			String string3, String string4, String string5, String string6) {
		super(activity2);
		this.activity = activity;
		this.brandId = string;
		this.content = decodeStr;
		this.rating = string2;
		this.isAnonymous = string3;
		this.shareWeibo = string4;
		this.shareWechat = string5;
		this.shareQzone = string6;
	}

	protected BeanPost publishInBackground(Void... params) {
		BrandReviewsEngine brandReviewsEngine = BeanFactory.createBean(BrandReviewsEngine.class);
		// All values are strings. The activity sends the rating as a whole number and each of the
		// last four values as "0".
		return brandReviewsEngine.PublishReview(this.brandId, this.content, this.rating, this.isAnonymous, this.shareWeibo, this.shareWechat, this.shareQzone);
	}

	protected void onPublished(BeanPost beanPost) {
		activity.onPublishResult(beanPost);
	}

	@Override
	protected Object doInBackground(Object... params) {
		return publishInBackground((Void[]) params);
	}

	@Override
	protected void onPostExecute(Object result) {
		onPublished((BeanPost) result);
	}
}
