/*
 * Shows a single list of newly reported users under the title 新人报道, for the user id held in
 * AppGlobals. onCreate injects the views, runs initView and starts a NewreportTask. The task's
 * response comes back through showResult. The first response creates a FriendListAdapter over the
 * response's list, and later calls only notify it. Pull-down, pull-up and scroll loading are all
 * disabled, so each activity start loads the list once.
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

import java.util.List;

public class Friends_Newreport extends AddressDataActivity {

	@com.lidroid.xutils.view.annotation.ViewInject(R.id.friends_friend_fans_list)
	private PullToRefreshListView refreshList;
	@com.lidroid.xutils.view.annotation.ViewInject(R.id.friend_fans_topic_ll_load)
	LinearLayout loadingView;
	@com.lidroid.xutils.view.annotation.ViewInject(R.id.friend_fans_title)
	private TextView titleView;
	@com.lidroid.xutils.view.annotation.ViewInject(R.id.fans_title)
	private TextView backButton;

	private List<FriendAndFansInfo> users;
	private FriendListAdapter adapter;

	/**
	 * The append flag is not read, and the result's status is not checked.
	 */
	void showResult(FriendAndFans result, boolean append) {

		loadingView.setVisibility(View.GONE);

		// users is pointed at the response's own list rather than copied.
		users = result.results;

		// The adapter is built over the first list received; later results only trigger a notify.
		if (adapter == null) {
			adapter = new FriendListAdapter(this, users, 0, 0);
			this.refreshList.getRefreshableView().setAdapter(adapter);
		} else {
			adapter.notifyDataSetChanged();
		}
	}
	
	/**
	 * Pauses image loading while the user scrolls by touch, not during a fling.
	 */
	private void applyScrollListener() {
		this.refreshList.setOnScrollListener(new PauseOnScrollListener(
				ImageLoader.getInstance(), true, false));
	}

	public void loadNewreport(String userId, boolean append) {
		new NewreportTask(this, this, userId, append).executeIfOnline(new Void[0]);
	}

	public void initView() {
		this.refreshList.setPullLoadEnabled(false);
		this.refreshList.setPullRefreshEnabled(false);
		// With all three loading modes off, the refresh listener has no gesture in this class that
		// triggers it.
		this.refreshList.setScrollLoadEnabled(false);
		this.refreshList.setOnRefreshListener(new NewreportRefreshListener(this));

		String label = AppUtils.getCurrentTimeString();

		this.refreshList.setLastUpdatedLabel(label);

		titleView.setText("新人报道");
		backButton.setOnClickListener(new NewreportCloseClickListener(this));

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.brand_daily_recommend_category);
		com.lidroid.xutils.ViewUtils.inject(this);
		this.initView();
		// The request carries only the user id from AppGlobals, with append false.
		this.loadNewreport(AppGlobals.userId, false);
	}

	@Override
	public void onPause() {
		super.onPause();
		this.applyScrollListener();
	}

}
