/*
 * Shows a paged feed of diaries with a recommended-user header. initData registers a receiver for
 * the UGC action, creates the adapter and shows any JSON cached under "cacheJson". It then
 * requests the first page, and UgcDataCallback hands each result to showInvitation. That method
 * keeps diaries and the adapter's tag list in parallel, enables scroll loading only for whole
 * pages of 20, and adds the header on first display. onResume applies a pending comment-count
 * offset to one diary.
 */
package com.belvotix.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.belvotix.AppGlobals;
import com.belvotix.R;
import com.belvotix.activity.RecommendActivity;
import com.belvotix.adapter.DiaryFeedAdapter;
import com.belvotix.bean.BeanDiaryAndTag;
import com.belvotix.bean.Invitation;
import com.belvotix.network.HttpRequests;
import com.belvotix.ui.base.BaseFragment;
import com.belvotix.ui.pullrefreshview.PullToRefreshListView;
import com.belvotix.ui.widget.EmojiTextView;
import com.belvotix.util.AppNavigator;
import com.belvotix.util.AppUtils;
import com.belvotix.util.JsonUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class UgcFragment extends BaseFragment implements OnClickListener {	
	
	@com.lidroid.xutils.view.annotation.ViewInject(R.id.ugc_loading_layout)
	private LinearLayout loadingLayout;
	@com.lidroid.xutils.view.annotation.ViewInject(R.id.ugc_list_view)
	PullToRefreshListView listView;  
	private DiaryFeedAdapter adapter;
	SharedPreferences preferences;
	private UgcRefreshReceiver receiver; 	
	
	/**
	 * Holds the raw diaries in the same order as the adapter's wrapped list; both are cleared and
	 * filled together.
	 */
	List<Invitation.Diary> diaries = new ArrayList<Invitation.Diary>();
	private List<BeanDiaryAndTag> tags;
	/**
	 * Read by showRecommend and openRecommendUser; showRecommend draws nothing while it is null.
	 */
	Invitation invitation;
	
	/**
	 * Wraps each diary in its own BeanDiaryAndTag, keeping order; an empty diary list gives an
	 * empty result.
	 */
	private List<BeanDiaryAndTag> buildTags(Invitation readData) {
		List<Invitation.Diary> readDiaries = readData.result.diaries;
		List<BeanDiaryAndTag> tags = new ArrayList<BeanDiaryAndTag>();
		for (int i = 0; i < readDiaries.size(); i++) {
			BeanDiaryAndTag tag = new BeanDiaryAndTag();
			tag.setDiary(readDiaries.get(i));
			tags.add(tag);
		}
		return tags;
	}
	
	void showInvitation(Invitation readData, boolean isReset) {
		// A null payload or status 0 leaves the list and loading indicator unchanged, and only ends
		// the refresh or load-more.
		if(readData == null || readData.status == 0) {
			listView.onPullDownRefreshComplete();
			listView.onPullUpRefreshComplete();
			return;
		}
		
		// Resets the new-UGC count to 0 and calls AppNavigator.sendPlayBroadcast on every
		// successful result.
		AppGlobals.friendNoticeInfos.setNew_ugc_count(0);
		AppNavigator.sendPlayBroadcast(getActivity());
		
		loadingLayout.setVisibility(View.GONE);
		// A page of 20 or 40 diaries keeps scroll loading on; 15 or 0 turns it off, since a short
		// or empty page means there are no more.
		if(readData.result.diaries.size() % 20 > 0 ||  readData.result.diaries.size() == 0) {
			listView.setScrollLoadEnabled(false);
		} else {
			listView.setScrollLoadEnabled(true);
		}
		
		tags = buildTags(readData);
		// Reset clears both lists so they stay parallel before the new page is appended.
		if(isReset) {
			diaries.clear();
			adapter.getDiaries().clear();
		}
		diaries.addAll(readData.result.diaries);
		adapter.getDiaries().addAll(tags);
		// The header is added once, just before the first setAdapter, because addHeaderView must
		// come before setAdapter on older Android versions.
		if(listView.getRefreshableView().getAdapter() == null) {
			addRecommendHeader();
			listView.getRefreshableView().setAdapter(adapter);
		} else {
			adapter.notifyDataSetChanged();
		}
		
		// recommendLayout exists here because the header is built on the first attach above.
		if(AppGlobals.homeSwitch == 0) {
			recommendLayout.setVisibility(View.GONE);
		} else {
			recommendLayout.setVisibility(View.VISIBLE);
			showRecommend();
		}
		
		listView.onPullDownRefreshComplete();
		listView.onPullUpRefreshComplete();
	}
	
	/**
	 * The same callback serves both refresh and load-more; isReset chooses between replacing and
	 * appending.
	 */
	void loadDiaries(String url, boolean isReset) {
		HttpRequests.fetch(url, new UgcDataCallback(this, isReset));
	}
	
	private ImageView recommendImage;
	private TextView recommendName;
	private EmojiTextView likeCountText;
	private RelativeLayout recommendLayout;
	
	private void addRecommendHeader() {
		// Image, name, the header view and the button share this fragment's onClick, which
		// dispatches by view id.
		View headerView = View.inflate(context, R.layout.header_ugc_list, null);
		recommendLayout = (RelativeLayout) headerView.findViewById(R.id.recommend_layout);
		recommendImage = (ImageView) headerView.findViewById(R.id.recommend_image);
		recommendName = (TextView) headerView.findViewById(R.id.recommend_name_text);
		likeCountText = (EmojiTextView) headerView.findViewById(R.id.like_count_text);
		Button recommendButton = (Button) headerView.findViewById(R.id.recommend_button);
		
		recommendImage.setOnClickListener(this);
		recommendName.setOnClickListener(this);
		headerView.setOnClickListener(this);
		recommendButton.setOnClickListener(this);
		
		listView.getRefreshableView().addHeaderView(headerView);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater) {
		View view = View.inflate(context, R.layout.fragment_ugc, null);
		com.lidroid.xutils.ViewUtils.inject(this, view);
		listView.setPullRefreshEnabled(true);
		listView.setPullLoadEnabled(false);
		listView.setScrollLoadEnabled(true);
		listView.setOnRefreshListener(new UgcRefreshListener(this));
		String label = AppUtils.getCurrentTimeString(); 
		listView.setLastUpdatedLabel(label);
		return view;
	}
	
	public void scrollToTop() {
		// Position 0 is the header row once the header has been added.
		listView.getRefreshableView().setSelection(0);
	}
	 
	@Override
	public void initData(Bundle savedInstanceState) {
		receiver = new UgcRefreshReceiver(this);
		IntentFilter intentFilter  = new IntentFilter();  
		intentFilter.addAction("com.belvotix.android.ugc");  
		context.registerReceiver(receiver, intentFilter);
		// The adapter must exist before the cached data is shown, because showInvitation writes
		// into it.
		adapter = new DiaryFeedAdapter(context);
		
		preferences = context.getSharedPreferences("config", Context.MODE_PRIVATE);
		String json = preferences.getString("cacheJson", "");
		
		if(!TextUtils.isEmpty(json)) {
			Invitation cacheData = JsonUtil.fromJson(json, Invitation.class);
			showInvitation(cacheData, true);
		}
		
		// end_id=0 requests the first page; the switch parameter comes from AppGlobals.ugcSwitch.
		String url = "top_page_diary_get.php?user_id=" + AppGlobals.userId + "&end_id=0" + "&switch=" + AppGlobals.ugcSwitch + "&friend_recommend=1" + "&recommended_friend=0";
		loadDiaries(url, true);
	}
		
	public void showRecommend() {
		if(invitation != null) {
			// The stored image_url is appended to a fixed image host prefix.
			ImageLoader.getInstance().displayImage("http://image.photoshare.example/" + invitation.result.recommend.image_url, recommendImage);
			recommendName.setText(invitation.result.recommend.name);
			likeCountText.setText("上周被喜爱" + invitation.result.recommend.count + "次");
		}
	}
	
	public void openRecommendUser() {
		// Needs invitation to be non-null, unlike showRecommend.
		AppNavigator.startPersonalPublic(getActivity(), invitation.result.recommend.friend_id, "推荐用户");
	}
	
	@Override
	public void onClick(View v) {
		switch(v.getId()) {
		case R.id.recommend_image:
			openRecommendUser();
			break;
		case R.id.recommend_name_text:
			openRecommendUser();
			break;
		case R.id.like_count_text:
			openRecommendUser();	
			break;
		case R.id.recommend_button:
			Intent intent = new Intent(context,RecommendActivity.class);
			context.startActivity(intent);
			break;
		}
	}
	
	@Override
	public void onDestroy() {
		context.unregisterReceiver(receiver);
		this.receiver = null;  
		adapter.clearImageCache();
		super.onDestroy();
	};
	
	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("耍大牌界面");
	}
	
	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("耍大牌界面");
		
		// A nonzero offset is added to the comment count of the diary whose index in the whole list
		// is stored in ugcPosition, then cleared so it applies once. The index must be numeric and
		// in range.
		if(AppGlobals.scrollOffset != 0) {
			// For example, with ugcPosition "3" and an offset of 2, the diary at index 3 goes from
			// 5 comments to 7, and the offset is then reset to 0.
			adapter.getDiaries().get(Integer.parseInt(AppGlobals.ugcPosition)).getDiary().comments = adapter.getDiaries().get(Integer.
					parseInt(AppGlobals.ugcPosition)).getDiary().comments + AppGlobals.scrollOffset;
			AppGlobals.scrollOffset = 0;
			adapter.notifyDataSetChanged();
		}
	}
	
	@Override
	public void onStart() {
		super.onStart();
	}
}
