/*
 * Shows a single list of new friends under the title 新的朋友, for the user id held in AppGlobals.
 * onCreate starts a NewTask with a starting check time, and its response reaches showResult.
 * showResult takes the response's list and reverses it in place; the first response also creates
 * the FriendListAdapter over that list. All pull and scroll loading is disabled in initView, so
 * the list is loaded once per activity start.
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

import java.util.Collections;
import java.util.List;

public class Friends_New extends AddressDataActivity {

	@com.lidroid.xutils.view.annotation.ViewInject(R.id.friends_friend_fans_list)
	private PullToRefreshListView refreshList;
	@com.lidroid.xutils.view.annotation.ViewInject(R.id.friend_fans_topic_ll_load)
	private LinearLayout loadingView;
	@com.lidroid.xutils.view.annotation.ViewInject(R.id.friend_fans_title)
	private TextView titleView;
	@com.lidroid.xutils.view.annotation.ViewInject(R.id.fans_title)
	private TextView backButton;

	private List<FriendAndFansInfo> users;
	private FriendListAdapter adapter;

	/**
	 * The append flag is not read, and the result is used without a status check.
	 */
	final void showResult(FriendAndFans result, boolean append) {

		loadingView.setVisibility(View.GONE);

		users = result.results;
		// Collections.reverse reorders the response's own list in place, so a response of a, b, c
		// is shown as c, b, a.
		Collections.reverse(users);

		// The adapter is built over the first list received; afterwards only notifyDataSetChanged
		// is called.
		if (adapter == null) {
			adapter = new FriendListAdapter(this, users, 1, 1);
			this.refreshList.getRefreshableView().setAdapter(adapter);
		} else {
			adapter.notifyDataSetChanged();
		}
	}
	
	/**
	 * Image loading pauses while the list is scrolled by touch but not during a fling.
	 */
	private void applyScrollListener() {
		this.refreshList.setOnScrollListener(new PauseOnScrollListener(
				ImageLoader.getInstance(), true, false));
	}

	/**
	 * userId and checkTime go to NewTask unchanged, along with the append flag.
	 */
	public void loadNew(String userId, String checkTime, boolean append) {

		new NewTask(this, this, userId, checkTime, append).executeIfOnline(new Void[0]);
	}

	public void initView() {
		this.refreshList.setPullLoadEnabled(false);
		this.refreshList.setPullRefreshEnabled(false);
		// Scroll loading is switched off alongside both pull gestures, and nothing in this class
		// turns it back on.
		this.refreshList.setScrollLoadEnabled(false);
		this.refreshList.setOnRefreshListener(new NewRefreshListener(this));

		String label = AppUtils.getCurrentTimeString();

		this.refreshList.setLastUpdatedLabel(label);

		titleView.setText("新的朋友");
		backButton.setOnClickListener(new NewCloseClickListener(this));

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.brand_daily_recommend_category);
		com.lidroid.xutils.ViewUtils.inject(this);
		this.backButton.setText("返回");
		this.initView();
		// The zero timestamp is passed as the starting checkTime for the first load.
		this.loadNew(AppGlobals.userId, "0000-00-00 00:00:00",
				false);
	}

	@Override
	public void onPause() {
		super.onPause();
		this.applyScrollListener();
	}

}
