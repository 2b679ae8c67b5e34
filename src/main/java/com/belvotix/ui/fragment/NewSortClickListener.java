/*
 * Switches BigFragment's topic list to sort mode 0, the mirror of the hot-sort listener. It
 * recolours the tabs, resets paging, and shows the JSON cached under zuixin, or fetches page 0
 * when nothing is cached.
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
 * “最新”标签栏点击监听器
 */
class NewSortClickListener implements View.OnClickListener {

	final BigFragment fragment;
	
	private final TextView firstTab;
	private final TextView secondTab;
	
	/**
	 * 构造函数
	 */
	NewSortClickListener(BigFragment fragment, TextView tab1, TextView tab2) {
		this.fragment = fragment;
		this.firstTab = tab1;
		this.secondTab = tab2;
	}
	
	@Override
	public void onClick(View v) {
		// The handler only acts when the current mode differs from 0, so a repeated tap on the
		// active tab leaves the list as it is.
		if (fragment.sortMode != 0) {
			
			// 修改“热度排序”，“时间排序”标签文字的字色
			firstTab.setTextColor(fragment.getResources().getColor(R.color.main_red));
			secondTab.setTextColor(fragment.getResources().getColor(R.color.gray_dark));
			
			// 重置页码参数
			fragment.pageIndex = 0;
			
			// 重新设置排序模式为时间排序
			fragment.sortMode = 0;
			
			// 加载最新话题缓存
			fragment.preferences = fragment.context.getSharedPreferences("config", Context.MODE_PRIVATE);
			String cacheTopicJson = fragment.preferences.getString("zuixin", "");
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
