/*
 * Broadcast receiver that restarts BigFragment's topic list. It clears the cache, resets the
 * topics, shows the JSON saved under the topic key if there is any, and then always requests fresh
 * topics with the current sort mode and page index.
 */
package com.belvotix.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.belvotix.bean.BeanTopic;
import com.belvotix.util.JsonUtil;

/**
 * 更新本轮话题的广播监听器
 */
class TopicRefreshReceiver extends BroadcastReceiver {

	final BigFragment fragment;
	
	TopicRefreshReceiver(BigFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onReceive(Context context, Intent intent) {
		fragment.clearCache();
		// 重置话题
		fragment.resetTopics();
		
		// 显示持久话题
		String cacheTopicJson = fragment.preferences.getString("topic", "");
		if (!TextUtils.isEmpty(cacheTopicJson)) {
			// 解析缓存数据
			BeanTopic cacheTopic = JsonUtil.fromJson(cacheTopicJson, BeanTopic.class);
			//显示缓存数据
			fragment.showTopics(cacheTopic, true);	
		}

		// 加载话题数据
		fragment.loadTopics(fragment.sortMode, fragment.pageIndex, true);
	}
}
