/*
 * Background task that fetches one page of comments for the activity's ugcId. It hands the result
 * to UgcCommentActivity.onCommentsLoaded on the main thread.
 */
package com.belvotix.activity.play;

import com.belvotix.activity.AddressDataActivity;
import com.belvotix.activity.NetworkAsyncTask;
import com.belvotix.bean.UgcComment;
import com.belvotix.engine.PlayPagerEngine;
import com.belvotix.service.BeanFactory;

class LoadCommentsTask extends NetworkAsyncTask{
	/**
	 * Holds the paging cursor, not comment text: "0" for the first page, otherwise the id of the
	 * oldest comment already shown.
	 */
	private final String content;
	final UgcCommentActivity activity;

	LoadCommentsTask(UgcCommentActivity activity, AddressDataActivity context, String content) {
		super(context);
		this.activity = activity;
		this.content = content;
	}

	protected UgcComment requestComments(Void... params) {
		PlayPagerEngine engine = BeanFactory.createBean(PlayPagerEngine.class);
		return engine.getUgcComment(activity.ugcId, content);
	}

	protected void handleResult(UgcComment result) {
		activity.onCommentsLoaded(result);
	}

	@Override
	protected Object doInBackground(Object... params) {
		return requestComments((Void[]) params);
	}

	@Override
	protected void onPostExecute(Object result) {
		// The result may be null; onCommentsLoaded checks for that.
		handleResult((UgcComment) result);
	}
	
}
