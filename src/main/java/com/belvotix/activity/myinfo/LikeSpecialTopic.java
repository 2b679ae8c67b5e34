/*
 * Shows the current user's favorite topics in a pull-to-refresh list. onCreate injects the views
 * and gives the list an adapter in setupViews. It then requests the first page through
 * HttpRequests.fetch with a SpecialTopicCallback. showTopics takes a parsed response, appends its
 * results to topics and refreshes the adapter.
 */
package com.belvotix.activity.myinfo;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.belvotix.AppGlobals;
import com.belvotix.R;
import com.belvotix.activity.AddressDataActivity;
import com.belvotix.bean.SpecialTopicInfo;
import com.belvotix.network.HttpRequests;
import com.belvotix.ui.pullrefreshview.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

public class LikeSpecialTopic extends AddressDataActivity implements
		OnClickListener {

	@com.lidroid.xutils.view.annotation.ViewInject(R.id.sptopic_back)
	private TextView backButton;
	@com.lidroid.xutils.view.annotation.ViewInject(R.id.sptopic_loading)
	private LinearLayout loadingView;
	@com.lidroid.xutils.view.annotation.ViewInject(R.id.sptopic_list)
	private PullToRefreshListView topicList;
	private SpecialTopicAdapter adapter;
	ImageLoader imageLoader;

	List<SpecialTopicInfo.SpecialTopicInfos> topics = new ArrayList<SpecialTopicInfo.SpecialTopicInfos>();
	/**
	 * Sent as end_id. It starts at 0, so the first request uses end_id=0.
	 */
	private int lastId = 0;

	private void loadTopics(int id) {
		HttpRequests.fetch("favorite_news_list.php?user_id=" + AppGlobals.userId
				+ "&end_id=" + id, new SpecialTopicCallback(this));
	}

	/**
	 * A null response or a status of 0 changes nothing: the loading view stays visible and neither
	 * refresh indicator is completed. setupViews has already created the adapter, so calls after
	 * onCreate take the notifyDataSetChanged branch.
	 */
	void showTopics(SpecialTopicInfo info) {
		if (info != null && info.status != 0) {
			loadingView.setVisibility(View.GONE);
			topics.addAll(info.results);
			if (adapter == null) {
				adapter = new SpecialTopicAdapter(this);
				topicList.getRefreshableView().setAdapter(adapter);
			} else {
				adapter.notifyDataSetChanged();
			}
			topicList.onPullDownRefreshComplete();
			topicList.onPullUpRefreshComplete();
		}
	}

	private void setupViews() {
		imageLoader = ImageLoader.getInstance();
		backButton.setOnClickListener(this);
		// topic list
		adapter = new SpecialTopicAdapter(this);
		topicList.getRefreshableView().setAdapter(adapter);
	}

	private void requestData() {
		loadTopics(lastId);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.sptopic_back:
			finish();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.act_specialtopic);

		com.lidroid.xutils.ViewUtils.inject(this);

		setupViews();
		requestData();
	}

}
