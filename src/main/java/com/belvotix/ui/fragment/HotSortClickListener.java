/*
 * Switches BigFragment's topic list to sort mode 1. It recolours the two tabs, resets paging to
 * page 0, and then either shows the JSON cached under the zuire key or, when that key is empty,
 * requests the first page from the server.
 */
package com.belvotix.ui.fragment;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.belvotix.R;
import com.belvotix.bean.BeanTopic;
import com.belvotix.util.JsonUtil;

/**
 * “最热”标签栏点击监听器
 */
class HotSortClickListener implements View.OnClickListener {

	final BigFragment fragment;
	
	private final TextView firstTab;
	private final TextView secondTab;
	
	/**
	 * 构造函数
	 */
	HotSortClickListener(BigFragment fragment, TextView tab1, TextView tab2) {
		this.fragment = fragment;
		this.firstTab = tab1;
		this.secondTab = tab2;
	}
	
	@Override
	public void onClick(View v) {
		// 当前不是热度排序时才切换
		if (fragment.sortMode != 1) {
			// 修改标签文字颜色
			firstTab.setTextColor(fragment.getResources().getColor(R.color.main_red));
			secondTab.setTextColor(fragment.getResources().getColor(R.color.gray_dark));

			// 重置页码参数
			fragment.pageIndex = 0;
			
			// 选择热度排序
			fragment.sortMode = 1;
			
			// 加载最热话题缓存
			fragment.preferences = fragment.context.getSharedPreferences("config", Context.MODE_PRIVATE);
			String cacheTopicJson = fragment.preferences.getString("zuire", "");
			if (!TextUtils.isEmpty(cacheTopicJson)) {
				// 解析缓存数据
				BeanTopic cacheTopic = JsonUtil.fromJson(cacheTopicJson, BeanTopic.class);
				// 显示缓存数据
				fragment.showTopics(cacheTopic, true);
			} else {
				// 无缓存时加载话题数据
				fragment.loadTopics(fragment.sortMode, fragment.pageIndex, true);
			}
		}
	}
}
