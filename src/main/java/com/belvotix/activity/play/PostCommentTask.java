/*
 * Background task that sends one comment for the activity's ugcId with the current reply target.
 * It passes the server's answer and the sent text to UgcCommentActivity.onCommentPosted.
 */
package com.belvotix.activity.play;

import com.belvotix.activity.AddressDataActivity;
import com.belvotix.activity.NetworkAsyncTask;
import com.belvotix.bean.CommentBackInfo;
import com.belvotix.engine.PlayPagerEngine;
import com.belvotix.service.BeanFactory;

class PostCommentTask extends NetworkAsyncTask{
	private final String content;
	final UgcCommentActivity activity;

	PostCommentTask(UgcCommentActivity activity, AddressDataActivity context, String content) {
		super(context);
		this.activity = activity;
		this.content = content;
	}

	protected CommentBackInfo requestComment(Void... params) {
		PlayPagerEngine engine = BeanFactory.createBean(PlayPagerEngine.class);
		// replyToUserId and replyToId are read when the task runs in the background, not when it
		// is created; "0" for both means a plain comment.
		return engine.getUgcComment(activity.ugcId, content, activity.replyToUserId,activity.replyToId);
	}

	protected void handleResult(CommentBackInfo result) {
		// The sent text is passed back so the activity can show the new comment locally without
		// reloading the list.
		activity.onCommentPosted(result, content);
	}

	@Override
	protected Object doInBackground(Object... params) {
		return requestComment((Void[]) params);
	}

	@Override
	protected void onPostExecute(Object result) {
		handleResult((CommentBackInfo) result);
	}
	
}
