/*
 * Shows a paged list of notice entries in a pull-to-refresh list. initView creates the
 * SociallyInfoAdapter before onCreate calls loadNotices. The NoticeInfoTask started there returns
 * each response through showResult. For page 1, showResult clears the adapter's items; for other
 * pages it appends the new entries after them. The notices field is pointed at the latest page
 * only, so the load-more rule in updateLoadMore counts that page rather than everything shown.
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

public class Friends_Notice extends AddressDataActivity {

	@com.lidroid.xutils.view.annotation.ViewInject(R.id.friemds_notice_list)
	private PullToRefreshListView refreshList;
	@com.lidroid.xutils.view.annotation.ViewInject(R.id.friend_notice)
	private TextView backButton;
	@com.lidroid.xutils.view.annotation.ViewInject(R.id.friend_notice_show_topic_ll_load)
	private LinearLayout loadingView;

	List<FriendsSociallyInfo.SociallyInfo> notices = new ArrayList<FriendsSociallyInfo.SociallyInfo>();
	private SociallyInfoAdapter adapter;

	/**
	 * A null result or status 0 only hides the loading view.
	 */
	void showResult(FriendsSociallyInfo result, int currentPage) {
		loadingView.setVisibility(View.GONE);
		if (result == null || result.status == 0) {
			return;
		}
		
		if (currentPage == 1) {
			adapter.getItems().clear();
			notices.clear();
		}
		
		// notices is replaced by the response's list, not extended, so it holds just the current
		// page.
		notices = result.results;
		// With notices holding only this page, a full page of 20 enables scroll loading and a page
		// of 12 disables it.
		updateLoadMore();
		// The adapter's items keep accumulating across pages even though notices holds only the
		// latest one.
		adapter.getItems().addAll(notices);

		updateLoadMore();

		// The adapter is attached on the first successful result and notified afterwards.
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

	private void updateLoadMore() {
		// More pages may follow only while the list holds whole pages of 20
		if (this.notices.size() % 20 <= 0 && this.notices.size() != 0) {
			this.refreshList.setScrollLoadEnabled(true);
		} else {
			this.refreshList.setScrollLoadEnabled(false);
		}
	}

	/**
	 * Image loading is paused during touch scrolling but continues while the list flings.
	 */
	private void applyScrollListener() {
		this.refreshList.setOnScrollListener(new PauseOnScrollListener(
				ImageLoader.getInstance(), true, false));
	}

	public void loadNotices(String start, int currentPage) {
		new NoticeInfoTask(this, this, start, currentPage).executeIfOnline(new Void[0]);
	}

	public void initView() {
		
		// Pull-up loading is off; pull-down refresh stays at the list's default.
		this.refreshList.setPullLoadEnabled(false);
		this.refreshList.setOnRefreshListener(new NoticeRefreshListener(this));

		String label = AppUtils.getCurrentTimeString();

		this.refreshList.setLastUpdatedLabel(label);
		adapter = new SociallyInfoAdapter(this);
		backButton
				.setOnClickListener(new NoticeCloseClickListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.friends_notice);
		com.lidroid.xutils.ViewUtils.inject(this);
		initView();
		// The first request starts from "0" with page 0, so it appends to the empty adapter.
		loadNotices("0", 0);
	}

	@Override
	public void onPause() {
		super.onPause();
		this.applyScrollListener();
	}

}
