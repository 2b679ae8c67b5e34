/*
 * Fetches one page of replies for the activity's review through BrandReviewsEngine and passes the
 * result, possibly null, to onCommentsLoaded. pageId is the id the page follows; "0" asks for the
 * first page.
 */
package com.belvotix.activity.review;

import com.belvotix.activity.AddressDataActivity;
import com.belvotix.activity.NetworkAsyncTask;
import com.belvotix.bean.ReviewComment;
import com.belvotix.engine.BrandReviewsEngine;
import com.belvotix.service.BeanFactory;

/**
 * 评论加载任务
 *
 */
class LoadCommentsTask extends NetworkAsyncTask {
	final ReviewCommentActivity activity;
	private final String pageId;

	LoadCommentsTask(ReviewCommentActivity activity, AddressDataActivity activity2, String pageId) {
		super(activity2);
		this.activity = activity;
		this.pageId = pageId;
	}

	protected ReviewComment loadInBackground(Void... args) {
		BrandReviewsEngine brandReviewsEngine = BeanFactory.createBean(BrandReviewsEngine.class);
		// reviewId is read when the task runs, not when it is built.
		return brandReviewsEngine.getReviewComment(activity.reviewId,pageId);
	}

	protected void onLoaded(ReviewComment reviewComment) {
		activity.onCommentsLoaded(reviewComment);
	}

	@Override
	protected Object doInBackground(Object... args) {
		return loadInBackground((Void[]) args);
	}

	@Override
	protected void onPostExecute(Object result) {
		onLoaded((ReviewComment) result);
	}
}
