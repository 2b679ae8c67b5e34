/*
 * Shows recommended entries in a scroll-loading list. onCreate injects the views, sets the title
 * and list behaviour, and fetches the first batch with a query built from AppGlobals.userId and
 * end id 0. Each response reaches showResult through RecommendLatestsCallback, which adds the
 * batch to the adapter.
 */
package com.belvotix.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.belvotix.AppGlobals;
import com.belvotix.R;
import com.belvotix.adapter.LatestAdapter;
import com.belvotix.bean.Latest;
import com.belvotix.bean.Latests;
import com.belvotix.network.HttpRequests;
import com.belvotix.ui.pullrefreshview.PullToRefreshListView;
import com.belvotix.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class RecommendActivity extends Activity{
	@com.lidroid.xutils.view.annotation.ViewInject(R.id.recommend_listview)
	private PullToRefreshListView listView;
	@com.lidroid.xutils.view.annotation.ViewInject(R.id.recommend_empty) 
	private LinearLayout emptyView;
	@com.lidroid.xutils.view.annotation.ViewInject(R.id.tv_friend_hint) private TextView hintView;
	@com.lidroid.xutils.view.annotation.ViewInject(R.id.tv_recommend) private TextView titleView;
	private LatestAdapter adapter;
	List<Latest> results = new ArrayList<Latest>();
	
	private void initViews() {
		// The adapter is created before any data arrives. showResult fills its item list and
		// attaches it on the first batch.
		adapter = new LatestAdapter(this);
		titleView.setText("耍大牌");
		// Tapping the title goes through RecommendBackClickListener rather than a separate back
		// button.
		titleView.setOnClickListener(new RecommendBackClickListener(this));
		hintView.setVisibility(View.GONE);
		listView.setPullRefreshEnabled(false);
		listView.setPullLoadEnabled(false);
		listView.setScrollLoadEnabled(true);
		listView.setOnRefreshListener(new RecommendRefreshListener(
				RecommendActivity.this));
		String label = AppUtils.getCurrentTimeString();
		listView.setLastUpdatedLabel(label);
}
	void requestLatest(String userid){
		// The argument is a request path with its query string, not a bare user id; onCreate
		// builds it.
		HttpRequests.fetch(userid, new
				RecommendLatestsCallback(this));
	}
	
	protected void showResult(Latests friends){
		if (friends != null && friends.status != 0) {
			// Pages here hold 10 items. Example: 25 gives 25 % 10 = 5 and disables scroll-loading,
			// 30 gives 0 and keeps it on, and an empty batch falls to the next test.
			if (friends.results.size() % 10 > 0) {
					listView.setScrollLoadEnabled(false);
			} else if (friends.results.size() == 0) {
					listView.setScrollLoadEnabled(false);
			}
			emptyView.setVisibility(View.GONE);
			if(friends.results.size()!=0){
				// The first item of every non-empty batch gets type 0, not only the first item of
				// the first page.
				friends.results.get(0).setType(0);
			}
			results.addAll(friends.results);
			// Items are added both to results and to the adapter's own list. The adapter draws
			// from the second.
			adapter.getItems().addAll(friends.results);
			// Attaching the adapter only when the list has none makes the first batch set it and
			// later batches just redraw it.
			if (listView.getRefreshableView().getAdapter() == null) {
				listView.getRefreshableView()
						.setAdapter(adapter);
			} else {
				adapter.notifyDataSetChanged();
			}
			listView.onPullDownRefreshComplete();
			listView.onPullUpRefreshComplete();
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fragment_recommend_friend);
		com.lidroid.xutils.ViewUtils.inject(this);
		initViews();
		// end_id=0 asks for the first batch.
		String url = "find_more_recommend_friend?user_id=" + AppGlobals.userId
				+ "&end_id=0";
		requestLatest(url);

	}
}
