/*
 * Lists users under the title 被喜欢最多的人 in a pull-to-refresh list, for the user id held in
 * AppGlobals. initView builds the FriendListAdapter over the users field before any data arrives.
 * onCreate then starts a MoreTask for the first page, and each successful response reaches
 * showResult. There it is appended to users, so the adapter only needs a notify once attached.
 * Scroll loading starts enabled, and updateLoadMore re-evaluates it after every page using the
 * running total.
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

public class Friends_More extends AddressDataActivity {

	@com.lidroid.xutils.view.annotation.ViewInject(R.id.friends_friend_fans_list)
	private PullToRefreshListView refreshList;
	@com.lidroid.xutils.view.annotation.ViewInject(R.id.friend_fans_topic_ll_load)
	private LinearLayout loadingView;
	@com.lidroid.xutils.view.annotation.ViewInject(R.id.friend_fans_title)
	private TextView titleView;
	@com.lidroid.xutils.view.annotation.ViewInject(R.id.fans_title)
	private TextView backButton;

	List<FriendAndFansInfo> users = new ArrayList<FriendAndFansInfo>();
	private FriendListAdapter adapter;

	/**
	 * A null result or status 0 only hides the loading view. The append flag is not read; each
	 * successful page is added to the end of users.
	 */
	final void showResult(FriendAndFans result, boolean append) {

		loadingView.setVisibility(View.GONE);
		if(result == null || result.status == 0){
			return;
		}
		users.addAll(result.results);
		updateLoadMore();
		// The adapter already exists from initView; it is attached here on the first successful
		// result and only notified on later ones.
		if (this.refreshList.getRefreshableView().getAdapter() == null) {
			this.refreshList.getRefreshableView()
					.setAdapter(adapter);
		} else {
			adapter.notifyDataSetChanged();
		}

		// Only the pull-up state is ended, as pull-down refresh is disabled.
		this.refreshList.onPullUpRefreshComplete();
	}

	/**
	 * For example, after one full page of 20 scroll loading stays on; after a page that brings the
	 * total to 33 it is turned off.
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
	 * userId and endId go to MoreTask unchanged; the append flag is passed through to showResult.
	 */
	public void loadMore(String userId, String endId, boolean append) {

		new MoreTask(this, this, userId, endId, append).executeIfOnline(new Void[0]);
	}

	public void initView() {
		this.refreshList.setPullLoadEnabled(false);
		this.refreshList.setPullRefreshEnabled(false);
		// Scroll loading is enabled before the first page arrives; showResult may turn it off.
		this.refreshList.setScrollLoadEnabled(true);
		this.refreshList
				.setOnRefreshListener(new MoreRefreshListener(this));

		String label = AppUtils.getCurrentTimeString();

		this.refreshList.setLastUpdatedLabel(label);

		titleView.setText("被喜欢最多的人");
		adapter = new FriendListAdapter(this, users, 0, 2);
		backButton.setOnClickListener(new MoreCloseClickListener(this));

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.brand_daily_recommend_category);
		com.lidroid.xutils.ViewUtils.inject(this);
		// Sets the back button text before initView attaches its click listener.
		this.backButton.setText("返回");
		this.initView();
		// The first page starts from an endId of "0".
		this.loadMore(AppGlobals.userId, "0", true);

	}

	@Override
	public void onPause() {
		super.onPause();
		this.applyScrollListener();
	}

}
