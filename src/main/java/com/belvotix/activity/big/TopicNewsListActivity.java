/*
 * Activity that shows a topic's news as a list loaded by scrolling. onCreate reads tag_id and
 * starts the first TopicNewsTask with a fixed initial time key. Each result lands in showNews,
 * which appends to newsList. The TopicNewsAdapter is created on the first non-empty page and
 * notified on later ones.
 */
package com.belvotix.activity.big;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.ViewUtils;
import com.belvotix.R;
import com.belvotix.activity.AddressDataActivity;
import com.belvotix.bean.TopicNews;
import com.belvotix.bean.TopicNews.TopicNewsInfo;
import com.belvotix.ui.pullrefreshview.PullToRefreshListView;
import com.belvotix.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class TopicNewsListActivity extends AddressDataActivity implements
View.OnClickListener {
	String tagId;
	private TopicNewsAdapter adapter;
	@ViewInject(R.id.back_button)
	private TextView backButton;
	@ViewInject(R.id.emptyTopic)
	private LinearLayout emptyLayout;
	@ViewInject(R.id.news_pull_refresh_list)
	PullToRefreshListView newsListView;
	List<TopicNewsInfo> newsList = new ArrayList<TopicNewsInfo>();
	
	/**
	 * keyTime is the paging key handed to TopicNewsTask; each call builds and starts a new task.
	 */
	void loadNews(String keyTime){
		TopicNewsTask loadTask = new TopicNewsTask(this, this,keyTime);
		loadTask.executeIfOnline(new Void[0]);
	}
	private void setupListView(){
		backButton.setOnClickListener(this);
		newsListView.setPullLoadEnabled(false);
		// Pull-up loading is off and scroll loading is on, so further pages come through
		// TopicNewsRefreshListener when the list end is reached.
		newsListView.setScrollLoadEnabled(true);
		newsListView.setOnRefreshListener(new TopicNewsRefreshListener(
				this));
		String label = AppUtils.getCurrentTimeString();
		newsListView.setLastUpdatedLabel(label);
	}
	private void loadInitialData(){
		tagId = getIntent().getStringExtra("tag_id");
		loadNews("0000-00-00 00:00:00");
	}
	protected void showNews(TopicNews topicNews) {
		// A null result, status 0 and empty results all end the load-more indicator and leave the
		// list, the empty view and the adapter as they are.
		if (topicNews == null || topicNews.status == 0
				|| topicNews.results.size() == 0) {
			newsListView.onPullUpRefreshComplete();
			return;
		}
		// The first non-empty page hides the placeholder and shows the list; later pages set the
		// same values again.
		emptyLayout.setVisibility(View.GONE);
		newsListView.setVisibility(View.VISIBLE);
		newsList.addAll(topicNews.results);
		if (adapter == null) {
		adapter = new TopicNewsAdapter(this);
		newsListView.getRefreshableView().setAdapter(adapter);
		}
		else{
			adapter.notifyDataSetChanged();
		}
		newsListView.onPullUpRefreshComplete();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_topic_news_list);
		ViewUtils.inject(this);
		loadInitialData();
		setupListView();
	}
	@Override
	public void onClick(View v) {
		// Only the back button is handled; clicks from any other view fall through the switch.
		switch (v.getId()) {
		case R.id.back_button:
			finish();
			break;
		}
	}

}
