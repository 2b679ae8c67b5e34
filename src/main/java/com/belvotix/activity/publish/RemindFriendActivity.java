/*
 * Lists the friends that can be reminded of the post. The results are kept in
 * AppGlobals.publishMode.resultLsit, so they outlive this screen. On create it either starts a
 * FriendListLoadTask or, if results already exist, shows them at once. The FriendListAdapter is
 * created on the first show and only notified after that. Scroll-loading of more pages stays on
 * only while the result count is a non-zero multiple of 20.
 */
package com.belvotix.activity.publish;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.ViewUtils;
import com.belvotix.AppGlobals;
import com.belvotix.R;
import com.belvotix.activity.AddressDataActivity;
import com.belvotix.ui.pullrefreshview.PullToRefreshListView;
import com.belvotix.util.AppUtils;

public class RemindFriendActivity extends AddressDataActivity implements
		View.OnClickListener {
	
	@ViewInject(R.id.similar_back)
	private TextView backButton;
	@ViewInject(R.id.similar_cancel_btn)
	private TextView cancelButton;
	@ViewInject(R.id.loading_data_layout)
	private LinearLayout loadingLayout;
	@ViewInject(R.id.friend_list_view)
	PullToRefreshListView friendListView;
	
	private FriendListAdapter friendAdapter;
	/**
	 * Starts at 0 and is not changed within this class.
	 */
	int pageIndex = 0;

	/**
	 * The direction string goes to the task unchanged. loadOrShowFriends passes the current result
	 * count, which is "0" on that path.
	 */
	final void loadFriends(final String direction) {
		new FriendListLoadTask(this, this, direction).executeIfOnline(new Void[0]);
	}
	
	private void loadOrShowFriends() {
		if (AppGlobals.publishMode.resultLsit.size() == 0) {
			loadFriends(AppGlobals.publishMode.resultLsit.size() + "");
		} else {
			showFriendList();
		}
	}
	
	private void updateScrollLoad() {
		// Example: 40 results keep scroll-loading on, while 37 or 0 turn it off, as a partial page
		// of 20 or an empty list counts as the end.
		if ((AppGlobals.publishMode.resultLsit.size() % 20) > 0 || AppGlobals.publishMode.resultLsit.size() == 0) {
			friendListView.setScrollLoadEnabled(false);
		}
	}
	
	private void initListView() {
		backButton.setOnClickListener(this);
		cancelButton.setOnClickListener(this);
		friendListView.setPullLoadEnabled(false);
		friendListView.setScrollLoadEnabled(true);
		friendListView.setPullRefreshEnabled(false);
		friendListView.setOnRefreshListener(new RemindFriendRefreshListener(this));
		String label = AppUtils.getCurrentTimeString();
		friendListView.setLastUpdatedLabel(label);
	}
	
	protected void showFriendList() {
		if (friendAdapter == null) {
			friendAdapter = new FriendListAdapter(this);
			friendListView.getRefreshableView().setAdapter(friendAdapter);
		} else {
			friendAdapter.notifyDataSetChanged();
		}
		// Run on every show, so each finished load updates scroll-loading, hides the loading
		// layout and ends both refresh indicators.
		updateScrollLoad();
		loadingLayout.setVisibility(View.GONE);
		friendListView.onPullDownRefreshComplete();
		friendListView.onPullUpRefreshComplete();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.similar_back:
			finish();
			break;
		case R.id.similar_cancel_btn:
			finish();
			break;
		default:
			break;
		}
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.remind_friend_layout);
		ViewUtils.inject(this);
		loadOrShowFriends();
		initListView();
	}
}
