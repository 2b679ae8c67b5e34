/*
 * Activity that lists the users who favorited a topic, taking the topic name, tag_id and topic_num
 * from its intent. onCreate injects the views, sets the list to load by scrolling, and requests
 * the first page through FavoriteTopicsTask with key2 "0". Each result arrives in showFans, which
 * appends to fansList. The FriendListAdapter is built on the first successful page and notified on
 * later ones. A header showing the count, followed by a divider, is added the first time a page
 * succeeds.
 */
package com.belvotix.activity.big;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.ViewUtils;
import com.nostra13.universalimageloader.core.listener.PauseOnScrollListener;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.belvotix.R;
import com.belvotix.activity.AddressDataActivity;
import com.belvotix.adapter.FriendListAdapter;
import com.belvotix.bean.FriendAndFans;
import com.belvotix.bean.FriendAndFansInfo;
import com.belvotix.ui.pullrefreshview.PullToRefreshListView;
import com.belvotix.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class ShowTopicAttention extends AddressDataActivity {
	/**
	 * Read from the tag_id extra in onCreate and used as the first key of the initial load.
	 */
	String tagId;
	/**
	 * The count shown in the header line, from the topic_num extra, defaulting to 0.
	 */
	private int topicNum;
	@ViewInject(R.id.my_favorites_v)
    private TextView fansTabView;
	@ViewInject(R.id.search_linear)
    private TextView topicNameView;
	@ViewInject(R.id.topic_list_view)
	private PullToRefreshListView topicListView;
	@ViewInject(R.id.empty_topic)
	private LinearLayout emptyLayout;
	private FriendListAdapter adapter;
    /**
     * The adapter is built over this list, so each page is appended in place rather than swapped
     * in.
     */
    List<FriendAndFansInfo> fansList = new ArrayList<FriendAndFansInfo>();
    
	/**
	 * Appends a page of fans to fansList. A null result or status 0 leaves the list and the views
	 * unchanged and only ends the load-more state. The clean flag is never read.
	 */
	final void showFans(FriendAndFans fansObject, boolean clean) {
		if (fansObject == null || fansObject.status == 0) {
			topicListView.onPullUpRefreshComplete();
			return;
		}
		// header views (fan count and a divider) are added only once
		if(topicListView.getRefreshableView().getHeaderViewsCount()==0){
    	TextView tipView = new TextView(this);
        tipView.setTextColor(getResources().getColor(R.color.safy_title_text_no));
        tipView.setBackgroundColor(getResources().getColor(
				R.color.bg_color));
    	tipView.setText(topicNum+" "+"粉丝");
        tipView.setTextSize(12);
        tipView.setPadding(AppUtils.dpToPx(this, 11), AppUtils.dpToPx(this, 12), 0, AppUtils.dpToPx(this, 12));
        topicListView.getRefreshableView().addHeaderView(tipView);
        TextView greyView = new TextView(this);
        greyView.setBackgroundColor(getResources().getColor(R.color.black_dark));
        greyView.setPadding(AppUtils.dpToPx(this, 10), AppUtils.dpToPx(this, -20), 0, AppUtils.dpToPx(this, 1));
        topicListView.getRefreshableView().addHeaderView(greyView);
		}
		emptyLayout.setVisibility(View.GONE);
		// New rows are added before the adapter is created or notified, so it sees them on the
		// next layout.
		fansList.addAll(fansObject.results);
		if(adapter==null){
		 adapter = new FriendListAdapter(this,
				fansList,0,0);
		topicListView.getRefreshableView().setAdapter(adapter);
		}
		else{
			adapter.notifyDataSetChanged();
		}
		// Reached only on success; the failure branch above ends the load-more indicator the same
		// way.
		topicListView.onPullUpRefreshComplete();
	}
	private void registerScrollListener() {
		// With these arguments ImageLoader pauses while the list is dragged but keeps loading
		// during flings.
		topicListView.setOnScrollListener(new PauseOnScrollListener(ImageLoader
				.getInstance(), true, false));
    }
	/**
	 * Passes both keys and the isback flag to a new FavoriteTopicsTask, which is started with an
	 * empty Void array.
	 */
	public void loadFans(String key, String key2,boolean isback){
		FavoriteTopicsTask loadTask = new FavoriteTopicsTask(this, this,key,key2,isback);
		loadTask.executeIfOnline(new Void[0]);
	}
	
	/**
	 * Pull-up and pull-down are off and scroll loading is on, so later pages come through
	 * TopicAttentionRefreshListener. The topic name view also closes the activity through
	 * FinishClickListener.
	 */
	public void setupListView(){
		topicListView.setPullLoadEnabled(false);
		topicListView.setPullRefreshEnabled(false);
		topicListView.setScrollLoadEnabled(true);
		topicListView.setOnRefreshListener(new TopicAttentionRefreshListener(
				this));
		String label = AppUtils.getCurrentTimeString();
		topicListView.setLastUpdatedLabel(label);
		fansTabView.setText("喜爱的人");
		topicNameView.setOnClickListener(new FinishClickListener(this));
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.friend_friend_alternately);
		ViewUtils.inject(this);
		// The injected fields are null until ViewUtils.inject runs, so this must come after it.
		topicNameView.setText(getIntent().getStringExtra("topic_name"));
		setupListView();
		tagId = getIntent().getStringExtra("tag_id");
		topicNum = getIntent().getIntExtra("topic_num", 0);
		loadFans(tagId,"0",true);
	}
	
	@Override
	public void onPause() {
		super.onPause();
		// The scroll listener is only installed here, so it takes effect after the activity has
		// paused once.
		registerScrollListener();
	}

}
