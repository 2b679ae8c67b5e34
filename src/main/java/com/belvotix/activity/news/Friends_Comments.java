/*
 * Shows a paged list of social-info entries under the title 评论 in a pull-to-refresh list. onCreate
 * injects the views and runs initView, which creates the adapter. It then calls loadComments,
 * which starts a CommentsTask; that task hands each response back through showResult. showResult
 * keeps the comments field and the adapter's items in step, replacing both for page 1 and
 * appending for any other page. updateLoadMore then decides from the total count whether scrolling
 * may fetch more. initView must run before any result arrives, because showResult relies on the
 * adapter it creates.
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

public class Friends_Comments extends AddressDataActivity {

	@com.lidroid.xutils.view.annotation.ViewInject(R.id.friends_like_list)
	private PullToRefreshListView refreshList;
	@com.lidroid.xutils.view.annotation.ViewInject(R.id.friend_lisk_commnet_title)
	private TextView titleView;
	@com.lidroid.xutils.view.annotation.ViewInject(R.id.friend_like)
	private TextView sendButton;
	@com.lidroid.xutils.view.annotation.ViewInject(R.id.friend_like_show_topic_ll_load)
	private LinearLayout loadingView;

	List<FriendsSociallyInfo.SociallyInfo> comments = new ArrayList<FriendsSociallyInfo.SociallyInfo>();
	private SociallyInfoAdapter adapter;

	/**
	 * A null result or a status of 0 only hides the loading view and leaves the list and its
	 * refresh states as they were.
	 */
	void showResult(FriendsSociallyInfo result, int currentPage) {
		loadingView.setVisibility(View.GONE);
		if (result == null || result.status == 0) {
			return;
		}

		if (currentPage == 1) {
			adapter.getItems().clear();
			comments.clear();
		}

		comments.addAll(result.results);
		// Runs after the new page is added to comments, so the check sees the running total rather
		// than the page size.
		updateLoadMore();
		adapter.getItems().addAll(result.results);

		// The adapter is attached only when the list has none yet, which is on the first
		// successful result; later results just notify it.
		if (this.refreshList.getRefreshableView().getAdapter() == null) {
			this.refreshList.getRefreshableView()
					.setAdapter(adapter);
		} else {
			adapter.notifyDataSetChanged();
		}
		// Both pull-down and pull-up states are ended after every successful result.
		this.refreshList.onPullDownRefreshComplete();
		this.refreshList.onPullUpRefreshComplete();
	}

	/**
	 * For example, 40 items gives 40 % 20 == 0 and enables scroll loading, 35 items disables it,
	 * and an empty list also disables it.
	 */
	private void updateLoadMore() {
		// More pages may follow only while the list holds whole pages of 20
		if (this.comments.size() % 20 <= 0 && this.comments.size() != 0) {
			this.refreshList.setScrollLoadEnabled(true);
		} else {
			this.refreshList.setScrollLoadEnabled(false);
		}
	}

	/**
	 * PauseOnScrollListener pauses image loading while the list is scrolled by touch (true) but
	 * not while it flings (false).
	 */
	private void applyScrollListener() {
		this.refreshList.setOnScrollListener(new PauseOnScrollListener(
				ImageLoader.getInstance(), true, false));
	}

	public void loadComments(String start, int currentPage) {
		new CommentsTask(this, this, start, currentPage).executeIfOnline(new Void[0]);
	}

	public void initView() {

		this.refreshList.setPullLoadEnabled(false);
		// Pull-up loading stays off; further pages can come only through scroll loading, which
		// updateLoadMore switches.
		this.refreshList.setOnRefreshListener(new CommentsRefreshListener(this));

		String label = AppUtils.getCurrentTimeString();

		this.refreshList.setLastUpdatedLabel(label);

		adapter = new SociallyInfoAdapter(this);

		titleView.setText("评论");

		sendButton
				.setOnClickListener(new CommentsCloseClickListener(this));

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.friends_new);
		com.lidroid.xutils.ViewUtils.inject(this);
		initView();
		// The first request passes page 0, so showResult appends to the empty lists instead of
		// clearing them.
		loadComments("0", 0);
	}

	@Override
	public void onPause() {
		super.onPause();
		// The scroll listener is installed on pause rather than at creation, so it is only in
		// place once the activity has been paused.
		this.applyScrollListener();
	}

}
