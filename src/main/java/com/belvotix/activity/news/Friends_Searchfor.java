/*
 * Shows user search results under the title 搜索结果 in a pull-to-refresh list. onCreate reads the
 * keyword from the "search" intent extra and relabels the top button 添加朋友. It then starts a
 * SearchforTask for the user id held in AppGlobals, and the task returns its response through
 * showResult. showResult takes the response's users list. On the first response it also builds a
 * FriendListAdapter over that list and attaches it. All pull and scroll loading is off after
 * initView; updateLoadMore only runs while no results have been taken yet.
 */
package com.belvotix.activity.news;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.PauseOnScrollListener;
import com.belvotix.AppGlobals;
import com.belvotix.R;
import com.belvotix.activity.AddressDataActivity;
import com.belvotix.adapter.FriendListAdapter;
import com.belvotix.bean.FriendAndFans;
import com.belvotix.bean.FriendAndFansInfo;
import com.belvotix.ui.pullrefreshview.PullToRefreshListView;
import com.belvotix.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class Friends_Searchfor extends AddressDataActivity {

	/**
	 * Read from the "search" intent extra in onCreate; it may be null if the extra is absent.
	 */
	String searchKeyword;
	@com.lidroid.xutils.view.annotation.ViewInject(R.id.friends_friend_fans_list)
	private PullToRefreshListView refreshList;
	@com.lidroid.xutils.view.annotation.ViewInject(R.id.friend_fans_topic_ll_load)
	private LinearLayout loadingView;
	@com.lidroid.xutils.view.annotation.ViewInject(R.id.friend_fans_title)
	private TextView titleView;
	@com.lidroid.xutils.view.annotation.ViewInject(R.id.fans_title)
	private TextView addButton;

	private FriendListAdapter adapter;

	private List<FriendAndFansInfo> users = new ArrayList<FriendAndFansInfo>();

	/**
	 * A null result or status 0 only hides the loading view. The append flag is not read.
	 */
	final void showResult(FriendAndFans result, boolean append) {

		loadingView.setVisibility(View.GONE);
		
		if(result == null || result.status == 0){
			return;
		}
		
		// This check runs before users is replaced, so on the first result it sees the initial
		// empty list and updateLoadMore turns scroll loading off.
		if(users.size() == 0){
			updateLoadMore();
		}
		
		// Results come from the response's users field, not results as in the other friend lists.
		users = result.users;

		// The adapter is built over the first list received; afterwards it is only notified.
		if (adapter == null) {
			adapter = new FriendListAdapter(this, users, 1, 0);
			this.refreshList.getRefreshableView().setAdapter(adapter);
		} else {
			adapter.notifyDataSetChanged();
		}
		// Only the pull-up state is ended, since pull-down refresh is disabled.
		this.refreshList.onPullUpRefreshComplete();
	}

	/**
	 * For example, a list of 20 or 40 enables scroll loading, while 7 or 0 disables it.
	 */
	private void updateLoadMore() {
		// More pages may follow only while the list holds whole pages of 20
		if (this.users.size() % 20 <= 0
				&& this.users.size() != 0) {
			this.refreshList.setScrollLoadEnabled(true);
		} else {
			this.refreshList.setScrollLoadEnabled(false);
		}
	}

	private void applyScrollListener() {
		
		this.refreshList.setOnScrollListener(new PauseOnScrollListener(
				ImageLoader.getInstance(), true, false));
	}

	/**
	 * All four values are passed to SearchforTask unchanged.
	 */
	public void loadSearch(String userId, String keyWords, String endId,
			boolean append) {

		new SearchforTask(this, this, userId, keyWords, endId, append)
				.executeIfOnline(new Void[0]);
	}

	public void initView() {
		this.refreshList.setPullLoadEnabled(false);
		this.refreshList.setPullRefreshEnabled(false);
		this.refreshList.setScrollLoadEnabled(false);
		this.refreshList
				.setOnRefreshListener(new SearchforRefreshListener(this));

		String label = AppUtils.getCurrentTimeString();

		this.refreshList.setLastUpdatedLabel(label);

		titleView.setText("搜索结果");
		addButton.setOnClickListener(new SearchforCloseClickListener(this));

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.brand_daily_recommend_category);
		com.lidroid.xutils.ViewUtils.inject(this);
		this.searchKeyword = getIntent().getStringExtra("search");
		// The button text is set before initView attaches the listener.
		this.addButton.setText("添加朋友");
		this.initView();
		// The search starts from an endId of "0".
		this.loadSearch(AppGlobals.userId, searchKeyword, "0", false);
	}

	@Override
	public void onPause() {
		super.onPause();
		this.applyScrollListener();
	}

}
