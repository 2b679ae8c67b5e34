/*
 * Shows a topic named by the Intent's "topicName". initViews runs TopicLoadTask and registers a
 * receiver for "com.belvotix.android.ugc". onTopicLoaded then builds headers from the topic field
 * and requests the first diary page with offset "0". A hot topic gets a picture-and-favorites
 * header plus the tab header, and any other topic gets a title and the tab header only.
 * onUgcLoaded adds each page, hot items first, to ugcItems and to ugcAdapter's list, while the two
 * tabs swap the list between topicAdapter and ugcAdapter and restore a saved scroll position.
 */
package com.belvotix.activity.big;

import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.belvotix.AppGlobals;
import com.belvotix.R;
import com.belvotix.activity.AddressDataActivity;
import com.belvotix.activity.login.LoginActivity;
import com.belvotix.activity.publish.CropImageActivity;
import com.belvotix.adapter.DiaryFeedAdapter;
import com.belvotix.adapter.FavoriteImageAdapter;
import com.belvotix.bean.BeanDiaryAndTag;
import com.belvotix.bean.BeanTopic;
import com.belvotix.bean.FavoriteUser;
import com.belvotix.bean.Invitation;
import com.belvotix.bean.Invitation.Diary;
import com.belvotix.ui.pullrefreshview.PullToRefreshListView;
import com.belvotix.ui.widget.EmojiTextView;
import com.belvotix.util.AppNavigator;
import com.belvotix.util.AppUtils;
import com.belvotix.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class ShowTopicActivity extends AddressDataActivity implements OnClickListener {

	private LinearLayout tabLeft;
	private LinearLayout tabRight;
	private @com.lidroid.xutils.view.annotation.ViewInject(R.id.tabLayout) LinearLayout tabLayout;
	private @com.lidroid.xutils.view.annotation.ViewInject(R.id.tab_icon) ImageView tabIcon;
	private @com.lidroid.xutils.view.annotation.ViewInject(R.id.topic_back) TextView backButton;
	private @com.lidroid.xutils.view.annotation.ViewInject(R.id.topic_title) EmojiTextView titleText;
	private @com.lidroid.xutils.view.annotation.ViewInject(R.id.topic_header) LinearLayout topicHeaderLayout;
	@com.lidroid.xutils.view.annotation.ViewInject(R.id.topic_favorite) ImageView favoriteButton;
	private @com.lidroid.xutils.view.annotation.ViewInject(R.id.topic_list) PullToRefreshListView topicListView;
	String topicName;
	DiaryFeedAdapter ugcAdapter;
	BeanTopic topic;
	TopicHeaderAdapter topicAdapter;
	private RelativeLayout favoriteLayout;
	private ImageView favoriteIcon;
	private TextView returnText;
	FavoriteUser currentUser;
	String returnLabel;
	/**
	 * hotCount is a running total of hot items over all loaded pages; updateLoadMore subtracts it
	 * so that only regular results are counted.
	 */
	private int hotCount = 0;
	private FavoriteImageAdapter favoriteAdapter;
	private GridView favoriteGrid;
	private TextView favoriteCount;
	private ImageView tabLeftIcon;
	private ImageView tabRightIcon;
	private TopicRemovedReceiver topicReceiver;
	boolean resumed = true;
	
	
	/**
	 * tid is the topic id as a string and offset "0" asks for the first page; each call runs a new
	 * InvitationLoadTask.
	 */
	final void requestTopicUgc(String tname,String tid,String offset){
		InvitationLoadTask itemTask = new InvitationLoadTask(this,this,tname,tid,offset);
		itemTask.execute(new Void[0]);		
	}
	/**
	 * isfav is true when onClick sees that the topic is not yet a favorite, and false otherwise.
	 */
	private void toggleFavorite(boolean isfav,int id){
		TopicFavoriteTask itemTask = new TopicFavoriteTask(this,this,isfav,id);
		itemTask.execute(new Void[0]);
	}
	List<BeanDiaryAndTag> ugcItems = new ArrayList<BeanDiaryAndTag>();
	private List<BeanDiaryAndTag> buildDiaryList(Invitation diaries) {
		// hot_results and results must both be non-null; an empty hot list adds 0 to hotCount.
		List<Diary> hotDiaries = diaries.hot_results;
		// hotCount adds up the hot items of every page. Hot items are placed before the regular
		// results in each returned list.
		hotCount += hotDiaries.size();
		List<Diary> diariesList = diaries.results;
		List<BeanDiaryAndTag> myDiaryTags = new ArrayList<BeanDiaryAndTag>();
		for (int i = 0; i < hotDiaries.size(); i++) {
			BeanDiaryAndTag myDiaryTag = new BeanDiaryAndTag();
			myDiaryTag.setDiary(hotDiaries.get(i));
			myDiaryTags.add(myDiaryTag);
		}
		for (int i = 0; i < diariesList.size(); i++) {
			BeanDiaryAndTag myDiaryTag = new BeanDiaryAndTag();
			myDiaryTag.setDiary(diariesList.get(i));
			myDiaryTags.add(myDiaryTag);
		}
		return myDiaryTags;
	}
	private void initViews(){
		backButton.setOnClickListener(this);
		favoriteButton.setOnClickListener(this);
		currentUser = new FavoriteUser();
		currentUser.user_id = AppGlobals.userId;
		currentUser.image_url = AppGlobals.userImageUrl;
		topicName = getIntent().getStringExtra("topicName");
		backButton.setText("返回");
		returnLabel = "返回";
		ugcAdapter = new DiaryFeedAdapter(this);
		topicAdapter = new TopicHeaderAdapter(this);
		// The topic load starts before the receiver is registered, and both happen before
		// initRefresh in onCreate.
		loadTopic();
		topicReceiver = new TopicRemovedReceiver(this);
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.belvotix.android.ugc");
		registerReceiver(topicReceiver, filter);
	}
	private void initRefresh() {
		topicListView.setPullLoadEnabled(false);
		topicListView.setScrollLoadEnabled(true);
		topicListView.setPullRefreshEnabled(false);
		topicListView.setOnRefreshListener(new TopicLoadMoreListener(this));
		String label = AppUtils.getCurrentTimeString();
		topicListView.setLastUpdatedLabel(label);
	}
	private void loadTopic(){
		TopicLoadTask itemTask = new TopicLoadTask(this, this);
		itemTask.execute(new Void[0]);		
	}
	/**
	 * Both tab layouts send their clicks to onClick, which swaps the adapters and the icon
	 * drawables.
	 */
	private void addTabHeader(){
		final View tabView = View.inflate(this, R.layout.topic_top_tab, null);  
        tabLeft = (LinearLayout)tabView.findViewById(R.id.topic_tab);
        tabRight = (LinearLayout) tabView.findViewById(R.id.topic_tab2);
        tabLeftIcon = (ImageView)tabView.findViewById(R.id.topic_tab_icon);
        tabRightIcon = (ImageView)tabView.findViewById(R.id.topic_tab2_icon);
        tabLeft.setOnClickListener(this);
        tabRight.setOnClickListener(this);
    	topicListView.getRefreshableView().addHeaderView(tabView);
	}
	private void addTopicHeader(){
		final View filterview = View.inflate(this, R.layout.topic_showhead, null);  
        ImageView topicImage = (ImageView)filterview.findViewById(R.id.topic_bigpic);
        favoriteLayout = (RelativeLayout)filterview.findViewById(R.id.favorite_layout);
        favoriteIcon = (ImageView)filterview.findViewById(R.id.favorite_icon);
        returnText = (TextView)filterview.findViewById(R.id.return_text);
        LinearLayout favListLayout = (LinearLayout)filterview.findViewById(R.id.favoirte_list_layout);
        favoriteCount = (TextView)filterview.findViewById(R.id.favorite_num);
        favoriteGrid = (GridView)filterview.findViewById(R.id.favoirte_grid);
        TextView topicNamer = (TextView)filterview.findViewById(R.id.topic_name);
        TextView topicWords = (TextView)filterview.findViewById(R.id.topic_words);
        // topic.result must already be loaded here. refreshFavorites is called only after
        // favoriteLayout, favoriteCount and favoriteGrid have been found, because it uses all
        // three.
        ImageLoader.getInstance().displayImage("http://images.example/"+topic.result.image_url+".jpg", topicImage,avatarOptions);
        refreshFavorites();
        topicNamer.setText("#"+topic.result.name);
        // Each hot-topic header pushes the topic name to the front of the shared recentSearches
        // list; the back button and the back key clear that list.
        AppGlobals.recentSearches.addFirst(topic.result.name);
        topicWords.setText(topic.result.description);
        favListLayout.setOnClickListener(this);
        favoriteCount.setOnClickListener(new ShowTopicAttentionClickListener(this));
		topicListView.getRefreshableView().addHeaderView(filterview);
	}
	/**
	 * savedFirstPos and savedOffset hold the position each tab switch restores with
	 * setSelectionFromTop; they start at 0.
	 */
	int savedFirstPos = 0;
	int savedOffset = 0;
	// Hot items are not paged, so only the regular results count towards a full page
	private void updateLoadMore() {
		// Example: 3 hot items in 27 total leave 24 regular, and 24 % 24 is 0, so loading stays
		// on; 3 hot in 20 total leave 17, so it is switched off and nothing turns it back on.
		if ((ugcItems.size()-hotCount)%24>0||ugcItems.size()==0) {
			topicListView.setScrollLoadEnabled(false);
		}
	}
	final void refreshFavorites(){
		// A favorite count of 0 hides the row. Otherwise the count is shown, and the grid adapter
		// is built once over favorite_users and only notified on later calls.
		if (topic.result.favoritors==0) {
			favoriteLayout.setVisibility(View.GONE);
		}else {
			favoriteLayout.setVisibility(View.VISIBLE);
			favoriteCount.setText(topic.result.favoritors+"");
			if (favoriteAdapter==null) {
				favoriteAdapter = new FavoriteImageAdapter(this, topic.result.favorite_users);
				favoriteGrid.setAdapter(favoriteAdapter);
			}else {
				favoriteAdapter.notifyDataSetChanged();
			}
		}
	}
	protected void onUgcLoaded(Invitation results) {
		if (results!=null&&results.status!=0) {
			// A successful page hides the plain topic header and turns the tab icon into a share
			// button with ShareClickListener.
			topicHeaderLayout.setVisibility(View.GONE);
			tabIcon.setBackgroundResource(R.drawable.win_icon);
			tabLayout.setOnClickListener(new ShareClickListener(this));
			List<BeanDiaryAndTag> tagList = buildDiaryList(results);
			ugcItems.addAll(tagList);
			ugcAdapter.getDiaries().addAll(tagList);
			updateLoadMore();
			// Only the first load sets topicAdapter; later pages notify it and ugcAdapter. The diary data
			// itself lives in ugcAdapter.
			if(topicListView.getRefreshableView().getAdapter()==null){
				topicAdapter = new TopicHeaderAdapter(this);
				topicListView.getRefreshableView().setAdapter(topicAdapter);
			}else {
				topicAdapter.notifyDataSetChanged();
				ugcAdapter.notifyDataSetChanged();
			}
			topicListView.onPullDownRefreshComplete();
			topicListView.onPullUpRefreshComplete();
		}
	}
	protected void onTopicLoaded() {
		if (topic!=null&&topic.status!=0) {
			// is_favorite equal to 1 and any other value select the two different drawables for
			// the favorite button.
			if(topic.result.is_favorite==1){
				favoriteButton.setBackgroundResource(R.drawable.attention);
			}else {
				favoriteButton.setBackgroundResource(R.drawable.release_icon);
			}
			// is_hot equal to 1 shows the favorite button and adds the topic header before the tab
			// header, so the picture sits above the tabs. Any other value hides the button and
			// shows the name in the title bar instead.
			if (topic.result.is_hot==1) {
				favoriteButton.setVisibility(View.VISIBLE);
				addTopicHeader();
				addTabHeader();
			}else {
				titleText.setVisibility(View.VISIBLE);
				favoriteButton.setVisibility(View.GONE);
				titleText.setText("#"+StringUtil.toDisplayText(topicName)+" ");
				addTabHeader();
			}
			// The first diary page is requested only after the topic loads, because the request
			// needs topic.result.id.
			requestTopicUgc(topicName,topic.result.id+"","0");			
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if(resultCode==RESULT_OK){		
			// This runs only for RESULT_OK; a returned image Uri is opened in CropImageActivity,
			// and a null Uri does nothing.
			Uri selectedImageUri=AppNavigator.handleActivityResult(null, this, requestCode, resultCode, data);
			if(selectedImageUri!=null){
				Intent mIntent=new Intent(this,CropImageActivity.class);
				mIntent.setData(selectedImageUri);;
				startActivity(mIntent);
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.favoirte_list_layout:
			AppNavigator.showPhotoDialogForContext(this);
			break;
		case R.id.topic_back:
			AppGlobals.recentSearches.clear();
			finish();
			break;
		case R.id.topic_favorite:
			// A userId of "0" is treated as not logged in, and sends the user to the
			// login screen.
			if (AppGlobals.userId.equals("0")) {
				startActivity(new Intent(this, LoginActivity.class));
			}else {
				// is_favorite equal to 0 asks to add the favorite; any other value asks to remove
				// it.
				if (topic.result.is_favorite==0) {
					toggleFavorite(true,topic.result.id);
				}else {
					toggleFavorite(false,topic.result.id);
				}
			}
			break;
		case R.id.topic_tab:
			{
				tabLeftIcon.setBackgroundResource(R.drawable.ugc_show);
				tabRightIcon.setBackgroundResource(R.drawable.grid_un);
				// The left tab puts topicAdapter back on the list and jumps to the saved position.
				topicListView.getRefreshableView().setAdapter(topicAdapter);
				topicListView.getRefreshableView().setSelectionFromTop(savedFirstPos,savedOffset);
			}
			break;
		case R.id.topic_tab2:
			{
				tabLeftIcon.setBackgroundResource(R.drawable.ugc_un);
				tabRightIcon.setBackgroundResource(R.drawable.grid_sel);
				// With no items loaded yet, the right tab requests the first page instead of
				// setting an adapter; onUgcLoaded then sets topicAdapter, and only if the list has
				// no adapter.
				if (ugcItems.size()==0) {
					requestTopicUgc(topicName,topic.result.id+"","0");
				}else {
					topicListView.getRefreshableView().setAdapter(ugcAdapter);
					topicListView.getRefreshableView().setSelectionFromTop(savedFirstPos,savedOffset);
				}
			}
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate (Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.setContentView(R.layout.topic_show);
		com.lidroid.xutils.ViewUtils.inject(this);	
		// The scroll listener is set before initViews starts the topic load.
		topicListView.setOnScrollListener(new TopicScrollListener(this));
		initViews();
		initRefresh();
	}
	
	@Override
	public void onDestroy(){
		super.onDestroy();
		unregisterReceiver(topicReceiver);
		topicReceiver = null;
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			// The back key clears recentSearches like the back button does, and the event still
			// goes on to the default handling through super.onKeyDown.
			AppGlobals.recentSearches.clear();
			break;

		default:
			break;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onResume() {
		super.onResume();
		resumed = true;
	}
	

	@Override
	protected void onStart(){
		super.onStart();
	}
}
