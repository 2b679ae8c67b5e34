/*
 * Handles a tap on a topic cell's favorite area. When AppGlobals.userId equals "0" it opens login
 * instead. Otherwise it favorites when is_favorite is 0 and unfavorites in any other case; on
 * unfavorite it records the position in lastRemovedPosition, so TopicFavoriteTask removes the cell
 * once the server confirms.
 */
package com.belvotix.activity;

import android.view.View;

import com.belvotix.AppGlobals;
import com.belvotix.bean.MySelfTopic;
import com.belvotix.util.AppNavigator;

class TopicFavoriteClickListener implements View.OnClickListener {
	private final TopicViewHolder holder;
	private final int position;
	
	final TopicAdapter adapter;

	TopicFavoriteClickListener(final TopicAdapter adapter, final int position, final TopicViewHolder holder) {
		this.adapter = adapter;
		this.position = position;
		this.holder = holder;
	}

	@Override
	public void onClick(final View view) {
		if (AppGlobals.userId.equals("0")) {
			AppNavigator.startLogin(adapter.activity);
		} else {
			if (((MySelfTopic.Result)adapter.activity.results.get(position)).is_favorite == 0) {
				adapter.toggleFavorite(true, ((MySelfTopic.Result)adapter.activity.results.get(position)).id, holder.favoriteIcon, holder.favoriteCountView, position);
			} else {
				adapter.toggleFavorite(false, ((MySelfTopic.Result)adapter.activity.results.get(position)).id, holder.favoriteIcon, holder.favoriteCountView, position);
				adapter.lastRemovedPosition = String.valueOf(position);
			}
		}
	}
}
