/*
 * Opens ShowTopicActivity for a tapped grid cell. It passes the topic's name as topicName, the
 * cell position as positions and the fixed label 返回 as pagerName.
 */
package com.belvotix.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.belvotix.activity.big.ShowTopicActivity;
import com.belvotix.bean.MySelfTopic;

class TopicItemClickListener implements AdapterView.OnItemClickListener {
	final TopicGridAdapter adapter;
	
	TopicItemClickListener(final TopicGridAdapter adapter) {
		this.adapter = adapter;
	} // TopicItemClickListener()

	@Override
	public void onItemClick(final AdapterView<?> parent, final View viewItem, final int position, final long itemId) {
		Intent intent = new Intent(adapter.activity, ShowTopicActivity.class); // 跳转到展示页面
		intent.putExtra("topicName", ((MySelfTopic.Result)adapter.activity.results.get(position)).name);
		// The position goes in as a String, so the receiving screen has to read it with
		// getStringExtra.
		intent.putExtra("positions", String.valueOf(position));
		intent.putExtra("pagerName", "返回");
		adapter.activity.startActivity(intent);
	}
}
