/*
 * Background task that asks BigPagerEngine to set or clear the current user's favorite on a topic.
 * On status 1 it updates ShowTopicActivity's favorite button and the topic's favoritor count,
 * is_favorite flag and user list. It then records the change in AppGlobals and calls
 * refreshFavorites. A null result or any other status leaves everything unchanged.
 */
package com.belvotix.activity.big;

import com.belvotix.AppGlobals;
import com.belvotix.R;
import com.belvotix.activity.AddressDataActivity;
import com.belvotix.activity.NetworkAsyncTask;
import com.belvotix.bean.BeanPost;
import com.belvotix.engine.BigPagerEngine;
import com.belvotix.service.BeanFactory;

class TopicFavoriteTask extends NetworkAsyncTask {
	final ShowTopicActivity activity;
	private final boolean isFavorite;
	private final int position;

	TopicFavoriteTask(ShowTopicActivity showTopicActivity,
			AddressDataActivity activity, boolean isFavorite, int position) {
		super(activity);
		this.activity = showTopicActivity;
		this.isFavorite = isFavorite;
		this.position = position;
	}

	protected BeanPost requestFavorite(Void... voids) {
		BigPagerEngine engine = BeanFactory
				.createBean(BigPagerEngine.class);
		BeanPost result = engine.updateTopicFavoriteStatus(
				isFavorite, position);

		return result;
	}

	protected void applyFavoriteResult(BeanPost result) {
		if (result == null || result.status != 1)
			return;

		if (isFavorite) {
			activity.favoriteButton
					.setBackgroundResource(R.drawable.like_yes);
			activity.topic.result.favoritors++;
			activity.topic.result.is_favorite = 1;
			// The current user is inserted at index 0, so the newest favoritor is listed first.
			activity.topic.result.favorite_users
					.add(0, activity.currentUser);
			// The globals record the last change: changedTopicFavorite is "1" for added and "0" for
			// removed, with the intent's "positions" extra stored alongside.
			AppGlobals.removedTopicPosition = "";
			AppGlobals.changedTopicFavorite = "1";
			AppGlobals.changedTopicPosition = activity.getIntent()
					.getStringExtra("positions");
		} else {
			activity.favoriteButton
					.setBackgroundResource(R.drawable.like_no);

			activity.topic.result.favoritors--;
			activity.topic.result.is_favorite = 0;
			// remove uses currentUser's equals, so an entry is dropped only if an equal object is
			// in the list.
			activity.topic.result.favorite_users
					.remove(activity.currentUser);
			// Unlike the add branch, which clears removedTopicPosition, this branch sets it as
			// well as changedTopicPosition.
			AppGlobals.removedTopicPosition = activity.getIntent()
					.getStringExtra("positions");
			AppGlobals.changedTopicPosition = activity.getIntent()
					.getStringExtra("positions");
			AppGlobals.changedTopicFavorite = "0";
		}
		// Runs after the model changes, so the refreshed view shows the new count and users.
		activity.refreshFavorites();
	}

	@Override
	protected Object doInBackground(Object... params) {
		return requestFavorite((Void[]) params);
	}

	@Override
	protected void onPostExecute(Object result) {
		applyFavoriteResult((BeanPost) result);
	}
}
