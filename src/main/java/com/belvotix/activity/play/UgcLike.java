/*
 * Lists the users who liked one post, loading them in pages through LikeLoadTask, starting from
 * the ugc_id and end_id extras. Each result is appended to fansList and shown through one
 * FriendListAdapter, created on the first result; later results only notify it. Pull down and pull
 * up are off, leaving scroll loading at the end of the list, with UgcLikeLoadMoreListener as the
 * refresh listener.
 */
package com.belvotix.activity.play;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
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

public class UgcLike extends AddressDataActivity {


	@ViewInject(R.id.ugc_like_nav_text)
	private TextView titleView;
	@ViewInject(R.id.ugc_like_back_btn)
	private TextView backButton;
	@ViewInject(R.id.ugc_like_loading)
	private LinearLayout loadingView;
	@ViewInject(R.id.ugc_like_list)
	private PullToRefreshListView listView;

	private boolean hasMore = true;
	private FriendListAdapter adapter;
	List<FriendAndFansInfo> fansList = new ArrayList<FriendAndFansInfo>();
	
	String ugcId;
	String endId;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_ugc_like);
		ViewUtils.inject(this);
		initViews();
		
		ugcId = this.getIntent().getStringExtra("ugc_id");
		endId = this.getIntent().getStringExtra("end_id");
		loadFans(ugcId, endId);
	}

	public void initViews() {
		listView.setPullLoadEnabled(false);
		listView.setPullRefreshEnabled(false);
		listView.setOnRefreshListener(new UgcLikeLoadMoreListener(this));

		// The last-updated label is set once, to the time the views are built.
		String label = AppUtils.getCurrentTimeString();
		listView.setLastUpdatedLabel(label);
		titleView.setText("喜爱的人");
		backButton.setText("返回");
		backButton.setOnClickListener(new UgcLikeCloseListener(this));
	}

	final void onFansLoaded(FriendAndFans fans) {
		loadingView.setVisibility(View.GONE);
		// hasMore starts true and nothing in this class changes it, so the test comes down to the
		// page size: 0 results turns scroll loading off, and any other count turns it on.
		if (fans.results.size() == 0 && hasMore) {
			listView.setScrollLoadEnabled(false);
		} else {
			listView.setScrollLoadEnabled(true);
		}
		fansList.addAll(fans.results);
		if (adapter == null) {
			adapter = new FriendListAdapter(this, fansList, 0, 2);
			listView.getRefreshableView().setAdapter(adapter);
		} else {
			adapter.notifyDataSetChanged();
		}
		// Ends the pull-up indicator after each load.
		listView.onPullUpRefreshComplete();
	}

	@Override
	public void onPause() {
		super.onPause();
		setupScrollListener();
	}

	private void setupScrollListener() {
		// Universal Image Loader's listener pauses image loading while the list scrolls but not
		// while it flings. It is installed each time the activity pauses.
		listView.setOnScrollListener(new PauseOnScrollListener(ImageLoader.getInstance(), true, false));
	}
	
	public void loadFans(String ugcId, String endId) {
		new LikeLoadTask(this, this, ugcId, endId).executeIfOnline(new Void[0]);
	}

}
