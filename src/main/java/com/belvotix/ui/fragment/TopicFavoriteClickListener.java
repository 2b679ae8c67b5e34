/*
 * Click handler for a topic's favourite area. Logged-out users are sent to the login screen;
 * everyone else flips the topic's favourite state through TopicAdapter.toggleFavorite.
 */
package com.belvotix.ui.fragment;

import android.view.View;

import com.belvotix.AppGlobals;
import com.belvotix.util.AppNavigator;

/**
 * 话题关注布局点击事件监听器
 */
class TopicFavoriteClickListener implements android.view.View.OnClickListener {
	
	final TopicAdapter adapter;
	
	private final int position;
	private final TopicViewHolder holder;

	TopicFavoriteClickListener(TopicAdapter adapter, int position, TopicViewHolder holder) {
		this.adapter = adapter;
		this.position = position;
		this.holder = holder;
	}

	@Override
	public void onClick(View v) {
		
		// A userId of "0" is treated as logged out and goes to the login screen.
		if (AppGlobals.userId.equals("0")) {
			// 未登录用户
			AppNavigator.startLogin(adapter.fragment.context);
		} else {
			// 修改关注状态
			if (adapter.fragment.topicInfos.get(position).is_favorite == 0) {
				adapter.toggleFavorite(true, adapter.fragment.topicInfos.get(position).id, holder.favoriteIcon, holder.favoriteCount, position);
			} else {
				adapter.toggleFavorite(false, adapter.fragment.topicInfos.get(position).id, holder.favoriteIcon, holder.favoriteCount, position);
			}
		}
	}

}
