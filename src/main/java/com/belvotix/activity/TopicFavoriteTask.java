/*
 * Sends a favorite or unfavorite request for one topic through
 * BigPagerEngine.updateTopicFavoriteStatus in the background and applies the outcome on the main
 * thread. It captures the row object at construction instead of its index, so later changes to
 * results do not send the update to another topic.
 */
package com.belvotix.activity;

import android.text.TextUtils;
import android.widget.ImageView;

import com.belvotix.R;
import com.belvotix.bean.BeanPost;
import com.belvotix.bean.MySelfTopic;
import com.belvotix.engine.BigPagerEngine;
import com.belvotix.service.BeanFactory;

class TopicFavoriteTask extends NetworkAsyncTask {
	private final boolean favorite;
	private final int topicId;
	private final ImageView icon;
	private final MySelfTopic.Result row;
	
	final TopicAdapter adapter;

	TopicFavoriteTask(final TopicAdapter adapter, final AddressDataActivity context, final boolean favorite, final int topicId, final ImageView icon, final int position) {
		super(context);
		this.adapter = adapter;
		this.favorite = favorite;
		this.topicId = topicId;
		this.icon = icon;
		this.row = (MySelfTopic.Result)adapter.activity.results.get(position);
	} // TopicFavoriteTask()

	protected BeanPost updateFavorite(final Void... params) {
		return BeanFactory.createBean(BigPagerEngine.class).updateTopicFavoriteStatus(favorite, topicId);
	}

	protected void onFavoriteUpdated(final BeanPost result) {
		// Only a non-null reply with status 1 changes anything. favoritors moves by one and
		// is_favorite follows; for example, 12 favoritors become 13 on favorite, or 11 on
		// unfavorite.
		if (result != null && result.status == 1) {
			if (favorite) {
				icon.setBackgroundResource(R.drawable.xihuan10);
				++row.favoritors;
				row.is_favorite = 1;
			} else {
				icon.setBackgroundResource(R.drawable.xixi10);
				--row.favoritors;
				row.is_favorite = 0;
				// After a confirmed unfavorite, removes this task's own cell. Clearing
				// the marker limits this to one removal per click.
				if (!TextUtils.isEmpty(adapter.lastRemovedPosition)) {
					adapter.activity.results.remove(row);
					adapter.lastRemovedPosition = "";
					adapter.activity.adapter.notifyDataSetChanged();
				}
			}
			// The cell adapter redraws as well, after any redraw of the activity's adapter.
			adapter.notifyDataSetChanged();
		}
	}

	@Override
	protected Object doInBackground(final Object... params) {
		return updateFavorite((Void[]) params);
	}

	@Override
	protected void onPostExecute(final Object object) {
		onFavoriteUpdated((BeanPost) object);
	}
}
