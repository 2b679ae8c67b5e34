/*
 * Posts one comment text for the activity's review as a reply to activity.replyToId. It then hands
 * the CommentBackInfo result, with the same text, to onCommentSubmitted, which appends the text to
 * the list on success.
 */
package com.belvotix.activity.review;

import com.belvotix.activity.AddressDataActivity;
import com.belvotix.activity.NetworkAsyncTask;
import com.belvotix.bean.CommentBackInfo;
import com.belvotix.engine.BrandReviewsEngine;
import com.belvotix.service.BeanFactory;

/**
 * 评论点评任务
 *
 */
class SubmitCommentTask extends NetworkAsyncTask {
	final ReviewCommentActivity activity;
	private final String commentText;
	SubmitCommentTask(ReviewCommentActivity activity, AddressDataActivity activity2, String comment) {
		super(activity2);
		this.activity = activity;
		this.commentText = comment;
	}

	protected CommentBackInfo submitInBackground(Void... args) {
		BrandReviewsEngine brandReviewsEngine = BeanFactory.createBean(BrandReviewsEngine.class);
		// reviewId and replyToId are read when the task runs, so if the target changes after the
		// tap but before this call, the new target is the one sent.
		return brandReviewsEngine.SubmitReviewComment(activity.reviewId,commentText,activity.replyToId);
	}

	protected void onSubmitted(CommentBackInfo comment) {
		activity.onCommentSubmitted(comment, commentText);
	}

	@Override
	protected Object doInBackground(Object... args) {
		return submitInBackground((Void[]) args);
	}

	@Override
	protected void onPostExecute(Object result) {
		onSubmitted((CommentBackInfo) result);
	}
}
