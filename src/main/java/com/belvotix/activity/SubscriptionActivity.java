/*
 * Shows the subscription feed of AppGlobals.userId in a list that loads more when scrolled.
 * onCreate injects the views and calls initViews, which wires the list, a receiver for the
 * com.belvotix.android.sub broadcast and actionButton's listener. loadSubscriptions then fetches
 * the first page with end_id 0. SubscriptionLatestsCallback hands each reply to onDataLoaded,
 * which appends the rows to both latestList and the adapter's items.
 */
package com.belvotix.activity;

import android.app.Activity;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvotix.AppGlobals;
import com.belvotix.R;
import com.belvotix.adapter.LatestAdapter;
import com.belvotix.bean.Latest;
import com.belvotix.bean.Latests;
import com.belvotix.network.HttpRequests;
import com.belvotix.ui.pullrefreshview.PullToRefreshListView;
import com.belvotix.util.AppNavigator;
import com.belvotix.util.AppUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;
import java.util.List;

/**
 * 订阅列表
 */
public class SubscriptionActivity extends Activity {

	/**
	 * Spinner shown until the first response; onDataLoaded hides it.
	 */
	@ViewInject(R.id.ll_home_loading)
	private LinearLayout loadingLayout;

	@ViewInject(R.id.subscription_list)
	private PullToRefreshListView listView;
	@ViewInject(R.id.txt_edit)
	TextView actionButton;
	@ViewInject(R.id.tip_view)
	private TextView tipView;
	private FavoriteTypeReceiver refreshReceiver;
	/**
	 * Static, so it keeps counting across every instance of this activity for the life of the
	 * process; nothing shown here resets it.
	 */
	public static int friendCount = 0;

	// 适配器
	private LatestAdapter adapter;

	List<Latest> latestList = new ArrayList<Latest>();

	/**
	 * 初始化
	 */
	private void initViews() {
		refreshReceiver = new FavoriteTypeReceiver(this);
		IntentFilter mIntentFilter = new IntentFilter();
		mIntentFilter.addAction("com.belvotix.android.sub");
		registerReceiver(refreshReceiver, mIntentFilter);
		tipView.setVisibility(View.GONE);
		// The action button starts disabled and drawn in chat_select.
		actionButton.setTextColor(this.getResources().getColor(R.color.chat_select));
		actionButton.setEnabled(false);
		adapter = new LatestAdapter(this);
		actionButton.setOnClickListener(new SubscriptionBackClickListener(this));
		// Pull-down and pull-up are turned off, so scrolling to the bottom is the only way to
		// trigger loading.
		listView.setPullRefreshEnabled(false);
		listView.setPullLoadEnabled(false);
		listView.setScrollLoadEnabled(true);
		listView.setOnRefreshListener(new SubscriptionRefreshListener(this));
		String date = AppUtils.getCurrentTimeString();
		listView.setLastUpdatedLabel(date);
	}

	void loadSubscriptions(final String url) {
		HttpRequests.fetch(url, new SubscriptionLatestsCallback(this));
	}

	// 数据请求回调
	protected void onDataLoaded(Latests latests) {
		// A null reply or status 0 only stops the spinner and the refresh indicators; rows loaded
		// earlier stay.
		if (latests == null || latests.status == 0) {
			loadingLayout.setVisibility(View.GONE);
			listView.onPullDownRefreshComplete();
			listView.onPullUpRefreshComplete();
			return;
		}
		// Pages come in tens, so a size that is not a multiple of 10, or an empty page, marks the
		// end and turns off scroll loading. For example, 10 keeps it on, 7 turns it off and 20
		// keeps it on.
		if (latests.results.size() % 10 > 0 || latests.results.size() == 0) {
			listView.setScrollLoadEnabled(false);
		}
		loadingLayout.setVisibility(View.GONE);
		if (latests.results.size() != 0) {
			// The first row of every non-empty page, not only the first page, gets type 2.
			latests.results.get(0).setType(2);
		}
		latestList.addAll(latests.results);
		countFriends(latests.results);
		adapter.getItems().addAll(latests.results);
		// The adapter is attached on the first successful page; later pages only notify it.
		if (listView.getRefreshableView().getAdapter() == null) {
			listView.getRefreshableView().setAdapter(adapter);
		} else {
			adapter.notifyDataSetChanged();
		}
		listView.onPullDownRefreshComplete();
		listView.onPullUpRefreshComplete();
	}

	/**
	 * Adds one to the static count for each entry with is_friend 1. Once the total reaches 5,
	 * every further friend sends the broadcast again, so reaching 5 sends it once and reaching 7
	 * sends it three times.
	 */
	public void countFriends(List<Latest> latests) {
		for (int i = 0; i < latests.size(); i++) {
			if (latests.get(i).is_friend == 1) {
				friendCount++;
				if (friendCount >= 5) {
					AppNavigator.sendSubTypeOneBroadcast(this);
				}
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.subscription_view);
		ViewUtils.inject(this);
		initViews();
		loadSubscriptions("user_subscription?user_id=" + AppGlobals.userId + "&end_id=" + 0);
	}

	@Override
	public void onDestroy() {
		// Pairs with the registration in initViews. Unregistering a receiver that is not registered
		// throws IllegalArgumentException.
		this.unregisterReceiver(refreshReceiver);
		refreshReceiver = null;
		super.onDestroy();
	}

	@Override
	public void onStart() {
		super.onStart();
	}
}
