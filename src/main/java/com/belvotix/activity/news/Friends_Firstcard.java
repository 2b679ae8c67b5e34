/*
 * Loads friend-and-fans entries under the title 今日头牌 into a pull-to-refresh list. onCreate injects
 * the views, runs initView and starts a FirstcardTask, whose response comes back through
 * showResult. Each successful response is appended to cards. The FriendListAdapter is built
 * directly over cards, so it sees new rows once notified. Both pull gestures are disabled, which
 * leaves scroll loading as the only way to fetch more; updateLoadMore switches it after each page.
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
import com.belvotix.adapter.FriendListAdapter;
import com.belvotix.bean.FriendAndFans;
import com.belvotix.bean.FriendAndFansInfo;
import com.belvotix.ui.pullrefreshview.PullToRefreshListView;
import com.belvotix.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class Friends_Firstcard extends AddressDataActivity {

	@com.lidroid.xutils.view.annotation.ViewInject(R.id.friends_friend_fans_list)
	private PullToRefreshListView refreshList;
	@com.lidroid.xutils.view.annotation.ViewInject(R.id.friend_fans_topic_ll_load)
	private LinearLayout loadingView;
	@com.lidroid.xutils.view.annotation.ViewInject(R.id.fans_title)
	private TextView backButton;
	@com.lidroid.xutils.view.annotation.ViewInject(R.id.friend_fans_title)
	private TextView titleView;

	List<FriendAndFansInfo> cards = new ArrayList<FriendAndFansInfo>();
	private FriendListAdapter adapter;

	/**
	 * A null result or status 0 only hides the loading view. The append flag is not read: every
	 * successful result is added to the end of cards.
	 */
	void showResult(FriendAndFans result, boolean append) {
		loadingView.setVisibility(View.GONE);
		if(result == null || result.status == 0){
			return;
		}
		this.cards.addAll(result.results);
		updateLoadMore();

		// The adapter is created on the first successful result over the cards list itself, so
		// later results reach the screen through notifyDataSetChanged alone.
		if (this.refreshList.getRefreshableView().getAdapter() == null) {
			adapter = new FriendListAdapter(this, cards, 0, 2);
			this.refreshList.getRefreshableView()
					.setAdapter(adapter);
		} else {
			adapter.notifyDataSetChanged();
		}
		
		// Only the pull-up state is ended here, since pull-down refresh is disabled in initView.
		this.refreshList.onPullUpRefreshComplete();
	}

	/**
	 * With 20 or 60 entries scroll loading is enabled; with 0, 19 or 45 it is disabled.
	 */
	private void updateLoadMore(){
		// More pages may follow only while the list holds whole pages of 20
		if (this.cards.size() % 20 <= 0
				&& this.cards.size() != 0) {
			this.refreshList.setScrollLoadEnabled(true);
		} else {
			this.refreshList.setScrollLoadEnabled(false);
		}
	}
	
	/**
	 * Image loading pauses while the list is scrolled by touch but keeps going during a fling.
	 */
	private void applyScrollListener() {
		this.refreshList.setOnScrollListener(new PauseOnScrollListener(
				ImageLoader.getInstance(), true, false));
	}

	public void loadFirstcard(String start, boolean append) {
		new FirstcardTask(this, this, start, append).executeIfOnline(new Void[0]);
	}

	public void initView() {
		
		this.refreshList.setPullLoadEnabled(false);
		this.refreshList.setPullRefreshEnabled(false);
		this.refreshList.setOnRefreshListener(new FirstcardRefreshListener(this));

		String label = AppUtils.getCurrentTimeString();
		this.refreshList.setLastUpdatedLabel(label);
		titleView.setText("今日头牌");
		backButton
				.setOnClickListener(new FirstcardCloseClickListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.brand_daily_recommend_category);
		com.lidroid.xutils.ViewUtils.inject(this);
		this.initView();
		// The first load starts from "0" with append set.
		this.loadFirstcard("0", true);
	}

	@Override
	public void onPause() {
		super.onPause();
		// The scroll listener is added only once the activity has been paused.
		this.applyScrollListener();
	}

}
