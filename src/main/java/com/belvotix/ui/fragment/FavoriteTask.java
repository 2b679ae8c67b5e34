/*
 * The follow request runs in doInBackground through the BigPagerEngine bean from BeanFactory, and
 * the reply is handled in onPostExecute on the UI thread. That step changes the icon view and the
 * fragment's topicInfos list, which TopicAdapter also renders, and then calls notifyDataSetChanged
 * so the list redraws from the changed data. favorite is the state being requested: true follows
 * and false unfollows.
 */
package com.belvotix.ui.fragment;

import android.widget.ImageView;

import com.belvotix.R;
import com.belvotix.bean.BeanPost;
import com.belvotix.engine.BigPagerEngine;
import com.belvotix.service.BeanFactory;
import com.belvotix.ui.base.BaseAsyncTask;

/**
 * Follows or unfollows a topic of the discover list. On status 1 it updates the heart icon, the
 * count and is_favorite of the row at position.
 */
class FavoriteTask extends BaseAsyncTask<Void, Void, BeanPost> {
	final TopicAdapter adapter;
	private final boolean favorite;
	private final int topicId;
	private final ImageView icon;
	private final int position;

	FavoriteTask(TopicAdapter adapter, BigFragment fragment, boolean favorite, int topicId,
			ImageView icon, int position) {
		super(fragment);
		this.adapter = adapter;
		this.favorite = favorite;
		this.topicId = topicId;
		this.icon = icon;
		this.position = position;
	}

	@Override
	protected BeanPost doInBackground(Void... params) {
		return BeanFactory.createBean(BigPagerEngine.class).updateTopicFavoriteStatus(favorite,
				topicId);
	}

	@Override
	protected void onPostExecute(BeanPost result) {
		// Any other outcome, including a null reply, leaves the icon and the data untouched, so
		// the row keeps showing the state it had before the tap.
		if (result != null && result.status == 1) {
			if (favorite) {
				icon.setBackgroundResource(R.drawable.purplecollection);
				// The count is changed locally rather than read back; a topic with 12 favoritors
				// shows 13 after a successful follow.
				adapter.fragment.topicInfos.get(position).favoritors++;
				adapter.fragment.topicInfos.get(position).is_favorite = 1;
			} else {
				icon.setBackgroundResource(R.drawable.collection);
				adapter.fragment.topicInfos.get(position).favoritors--;
				adapter.fragment.topicInfos.get(position).is_favorite = 0;
			}
			adapter.notifyDataSetChanged();
		}
	}
}
