/*
 * Shows a paged list of social-info entries under the title 喜欢 in a pull-to-refresh list. initView
 * creates the SociallyInfoAdapter and wires the refresh listener and back button. Only after that
 * does onCreate call loadLikes, whose LikeTask delivers each response to showResult. showResult
 * mirrors every page into both the likes field and the adapter's items: it clears both for page 1
 * and appends for other pages. The running total in likes then decides through updateLoadMore
 * whether scrolling may request more.
 */
package com.belvotix.activity.news;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.PauseOnScrollListener;
import com.belvotix.R;
import com.belvotix.activity.AddressDataActivity;
import com.belvotix.adapter.SociallyInfoAdapter;
import com.belvotix.bean.FriendsSociallyInfo;
import com.belvotix.ui.pullrefreshview.PullToRefreshListView;
import com.belvotix.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class Friends_Like extends AddressDataActivity {

	@com.lidroid.xutils.view.annotation.ViewInject(R.id.friends_like_list)
	private PullToRefreshListView refreshList;
	@com.lidroid.xutils.view.annotation.ViewInject(R.id.friend_lisk_commnet_title)
	private TextView titleView;
	@com.lidroid.xutils.view.annotation.ViewInject(R.id.friend_like)
	private TextView backButton;
	@com.lidroid.xutils.view.annotation.ViewInject(R.id.friend_like_show_topic_ll_load)
	private LinearLayout loadingView;

	List<FriendsSociallyInfo.SociallyInfo> likes = new ArrayList<FriendsSociallyInfo.SociallyInfo>();
	private SociallyInfoAdapter adapter;

	/**
	 * A null result or status 0 only hides the loading indicator; nothing else changes.
	 */
	void showResult(FriendsSociallyInfo result, int currentPage) {
		loadingView.setVisibility(View.GONE);
		if (result == null || result.status == 0) {
			return;
		}

		// Page 1 replaces what is shown; any other page number, including the initial 0, appends.
		if (currentPage == 1) {
			adapter.getItems().clear();
			likes.clear();
		}

		likes.addAll(result.results);
		// Counted after the append, so the rule is applied to all likes held so far.
		updateLoadMore();
		adapter.getItems().addAll(result.results);

		// Attaches the adapter the first time a result succeeds and only notifies it afterwards.
		if (this.refreshList.getRefreshableView().getAdapter() == null) {
			this.refreshList.getRefreshableView()
					.setAdapter(adapter);
		} else {
			adapter.notifyDataSetChanged();
		}
		// Ends both the pull-down and the pull-up states after each successful result.
		this.refreshList.onPullDownRefreshComplete();
		this.refreshList.onPullUpRefreshComplete();
	}

	/**
	 * For instance 20 likes enables scroll loading, 21 disables it, and zero likes disables it as
	 * well.
	 */
	private void updateLoadMore() {
		// More pages may follow only while the list holds whole pages of 20
		if (this.likes.size() % 20 <= 0 && this.likes.size() != 0) {
			this.refreshList.setScrollLoadEnabled(true);
		} else {
			this.refreshList.setScrollLoadEnabled(false);
		}
	}

	/**
	 * Image loading pauses during touch scrolling but not during a fling.
	 */
	private void applyScrollListener() {
		this.refreshList.setOnScrollListener(new PauseOnScrollListener(
				ImageLoader.getInstance(), true, false));
	}

	public void loadLikes(String start, int currentPage) {
		new LikeTask(this, this, start, currentPage).executeIfOnline(new Void[0]);
	}

	public void initView() {
		// Pull-up loading is off, so more pages can come only through scroll loading.
		this.refreshList.setPullLoadEnabled(false);
		this.refreshList.setOnRefreshListener(new LikeRefreshListener(this));

		String label = AppUtils.getCurrentTimeString();

		this.refreshList.setLastUpdatedLabel(label);

		adapter = new SociallyInfoAdapter(this);

		titleView.setText("喜欢");

		backButton.setOnClickListener(new LikeCloseClickListener(this));

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.friends_new);
		com.lidroid.xutils.ViewUtils.inject(this);
		initView();
		// The first request starts from "0" with page 0.
		loadLikes("0", 0);
	}

	@Override
	public void onPause() {
		super.onPause();
		// The listener is attached on pause, not at creation.
		this.applyScrollListener();
	}

}
