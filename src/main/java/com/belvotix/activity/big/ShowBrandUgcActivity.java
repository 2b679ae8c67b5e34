/*
 * Lists photo diaries for a brand (ugc_type 0) or under fixed titles for ugc_type 1 and 2, reads
 * those extras in initViews, and requests the first page with "0" through UgcDetailTask. The two
 * result handlers, onUgcLoaded and onUserUgcLoaded, turn each Diary into a BeanDiaryAndTag and
 * append it both to ugcAdapter's list and to ugcItems. They then pick between ugcAdapter and the
 * UgcGridAdapter using tabMode and showingUgc, which only the two tabs in a list header change. A
 * broadcast receiver for "com.belvotix.android.myinfo" is registered in onCreate.
 */
package com.belvotix.activity.big;

import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.belvotix.R;
import com.belvotix.activity.AddressDataActivity;
import com.belvotix.adapter.DiaryFeedAdapter;
import com.belvotix.bean.BeanDiaryAndTag;
import com.belvotix.bean.Invitation;
import com.belvotix.bean.Invitation.Diary;
import com.belvotix.ui.pullrefreshview.PullToRefreshListView;
import com.belvotix.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class ShowBrandUgcActivity extends AddressDataActivity implements OnClickListener {

	private @com.lidroid.xutils.view.annotation.ViewInject(R.id.tabText) TextView tabText;
	private @com.lidroid.xutils.view.annotation.ViewInject(R.id.user_ugc_list) PullToRefreshListView ugcListView;
	private @com.lidroid.xutils.view.annotation.ViewInject(R.id.ugc_empty_items) LinearLayout emptyLayout;
	int brandId;
	String brandName;
	DiaryFeedAdapter ugcAdapter;
	UgcGridAdapter likedAdapter;
	/**
	 * tabMode is 0 or 1 and is changed only by the tab clicks in onClick, which set showingUgc
	 * with it: true for 0, false for 1.
	 */
	private int tabMode = 0;
	private ImageView tabIconRight;
	private ImageView tabIconLeft;
	private boolean showingUgc = true;
	private @com.lidroid.xutils.view.annotation.ViewInject(R.id.top_bar_title) TextView titleView;
	public List<BeanDiaryAndTag> ugcItems = new ArrayList<BeanDiaryAndTag>();
	boolean resumed = true;
	private RemoveUgcReceiver myInfoReceiver;
	int ugcType;
	String userId;

	private void requestUgc(String loadmodel){
		UgcDetailTask itemTask = new UgcDetailTask(this, this, loadmodel);
		itemTask.execute(new Void[0]);
	}
	private void initViews(){
		ugcAdapter = new DiaryFeedAdapter(this);
		likedAdapter = new UgcGridAdapter(this);
		// ugc_type defaults to 0, the brand case; any value other than 0, 1 or 2 sets no title but
		// still triggers the first load below.
		ugcType = getIntent().getIntExtra("ugc_type", 0);
		switch (ugcType) {
		case 0:
			brandName = getIntent().getStringExtra("brand_name");
			brandId = getIntent().getIntExtra("brand_id", 0);
			titleView.setText(brandName);
			break;
		case 1:
			// Only case 1 reads user_id; in the other cases userId stays null.
			userId = getIntent().getStringExtra("user_id");
			tabText.setText("返回");
			titleView.setText("个人照片");
			break;
		case 2:
			tabText.setText("返回");
			titleView.setText("喜爱的照片");
			break;

		default:
			break;
		}
	
		requestUgc("0");
	}
	void requestUserUgc(String loadmodel){
		UgcListTask itemTask = new UgcListTask(this, this, loadmodel);
		itemTask.execute(new Void[0]);
	}
	/**
	 * Builds one wrapper per Diary in the same order as results; results must be non-null, and an
	 * empty list gives an empty list.
	 */
	private List<BeanDiaryAndTag> toDiaryTags(Invitation diaries) {
		List<Diary> diariesList = diaries.results;
		List<BeanDiaryAndTag> myDiaryTags = new ArrayList<BeanDiaryAndTag>();
		for (int i = 0; i < diariesList.size(); i++) {
			BeanDiaryAndTag myDiaryTag = new BeanDiaryAndTag();
			myDiaryTag.setDiary(diariesList.get(i));
			myDiaryTags.add(myDiaryTag);
		}
		return myDiaryTags;
	}

	// Scroll loading stops once a page comes back short or nothing is loaded
	private void updateLoadMore(){
		ugcListView.setPullLoadEnabled(false);
		// With 48 items, 48 % 24 is 0, so scroll loading stays on; with 30 items, 30 % 24 is 6, so
		// it is switched off. Nothing here turns it back on.
		if (ugcItems.size()%24>0||ugcItems.size()==0) {
			ugcListView.setScrollLoadEnabled(false);
		}
	}
	/**
	 * Both icons are kept in fields so onClick can swap their drawables, and both tab layouts
	 * report their clicks to this activity's onClick.
	 */
	private void addTabHeader(){
		View tabView = View.inflate(this, R.layout.ugc_show_tab, null);  
		LinearLayout showLeft = (LinearLayout)tabView.findViewById(R.id.brand_tab);
        LinearLayout showRight = (LinearLayout)tabView.findViewById(R.id.brand_tab2);
        tabIconLeft = (ImageView)tabView.findViewById(R.id.brand_tab_icon);
        tabIconRight = (ImageView)tabView.findViewById(R.id.brand_tab2_icon);
        showRight.setOnClickListener(this);
        showLeft.setOnClickListener(this);
		ugcListView.getRefreshableView().addHeaderView(tabView);
	}
	private void initRefresh() {
		ugcListView.setPullLoadEnabled(false);
		ugcListView.setScrollLoadEnabled(true);
		ugcListView.setPullRefreshEnabled(false);
		ugcListView.setOnRefreshListener(new UgcLoadMoreListener(this));
		String label = AppUtils.getCurrentTimeString();
		ugcListView.setLastUpdatedLabel(label);
	}
	protected void onUgcLoaded(Invitation results) {
		if (results!=null&&results.status!=0) {
			emptyLayout.setVisibility(View.GONE);
			// A header count of 0 means the tab header is not there yet, so it is added once, on
			// the first successful load.
			if(ugcListView.getRefreshableView().getHeaderViewsCount()==0){
				addTabHeader();
			}
			List<BeanDiaryAndTag> tagList = toDiaryTags(results);
			// The same converted items go to ugcAdapter's list and to ugcItems; the size of
			// ugcItems drives updateLoadMore.
			ugcAdapter.getDiaries().addAll(tagList);
			ugcItems.addAll(tagList);
			// Both branches clear the divider, so the list has no divider whatever the item count.
			if (ugcAdapter.getDiaries().size()==0) {
				ugcListView.getRefreshableView().setDivider(null);
			}else {
				ugcListView.getRefreshableView().setDivider(null);
			}
			updateLoadMore();
			// With no adapter on the list yet, tabMode alone picks it: ugcAdapter for 0,
			// likedAdapter for 1. Otherwise showingUgc decides between notifying an adapter and
			// setting one.
			switch (tabMode) {
			case 0:
				if (ugcListView.getRefreshableView().getAdapter()==null) {
					ugcListView.getRefreshableView().setAdapter(ugcAdapter);
				}else {
					if (showingUgc) {
						likedAdapter.getGridAdapter().notifyDataSetChanged();
					}else {
						ugcListView.getRefreshableView().setAdapter(likedAdapter);
					}
				}
				break;
			case 1:
				if (ugcListView.getRefreshableView().getAdapter()==null) {
					ugcListView.getRefreshableView().setAdapter(likedAdapter);
				}else {
					if (showingUgc) {
						ugcListView.getRefreshableView().setAdapter(ugcAdapter);
					}else {
						ugcAdapter.notifyDataSetChanged();
					}
				}
				break;

			default:
				break;
			}
			ugcListView.onPullDownRefreshComplete();
			ugcListView.onPullUpRefreshComplete();
		}
	}
	protected void onUserUgcLoaded(Invitation results) {
		if (results!=null&&results.status!=0) {
			emptyLayout.setVisibility(View.GONE);
			// The header goes in before the adapter: older ListView versions reject it after.
			if(ugcListView.getRefreshableView().getHeaderViewsCount()==0){
				addTabHeader();
			}
			// likedAdapter is set on every successful call, so by the switch below getAdapter() is
			// non-null and the choice falls to showingUgc.
			ugcListView.getRefreshableView().setAdapter(likedAdapter);
			List<BeanDiaryAndTag> tagList = toDiaryTags(results);
			ugcAdapter.getDiaries().addAll(tagList);
			ugcItems.addAll(tagList);
			if (ugcAdapter.getDiaries().size()==0) {
				ugcListView.getRefreshableView().setDivider(null);
			}else {
				ugcListView.getRefreshableView().setDivider(null);
			}
			updateLoadMore();
			switch (tabMode) {
			case 0:
				if (ugcListView.getRefreshableView().getAdapter()==null) {
					ugcListView.getRefreshableView().setAdapter(ugcAdapter);
				}else {
					if (showingUgc) {						
						ugcAdapter.notifyDataSetChanged();
					}else {
						ugcListView.getRefreshableView().setAdapter(ugcAdapter);
					}
				}
				break;
			case 1:
				if (ugcListView.getRefreshableView().getAdapter()==null) {
					ugcListView.getRefreshableView().setAdapter(likedAdapter);
				}else {
					if (showingUgc) {
						ugcListView.getRefreshableView().setAdapter(likedAdapter);
					}else {
						likedAdapter.getGridAdapter().notifyDataSetChanged();
					}
				}
				break;

			default:
				break;
			}
			ugcListView.onPullDownRefreshComplete();
			ugcListView.onPullUpRefreshComplete();
		}
	}
	

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tabText:
			finish();
			break;
		case R.id.brand_tab:
			// Each tab acts only when the other one is active, so tapping the current tab again
			// does nothing; brand_tab returns to mode 0 and puts likedAdapter on the list.
			if (tabMode==1) {
				tabMode=0;
				tabIconLeft.setBackgroundResource(R.drawable.ugc_show);
				tabIconRight.setBackgroundResource(R.drawable.grid_un);
				showingUgc = true;
				ugcListView.getRefreshableView().setAdapter(likedAdapter);
			}
			break;
		case R.id.brand_tab2:
			// brand_tab2 moves to mode 1, clears showingUgc and puts ugcAdapter on the list.
			if (tabMode==0) {
				tabMode=1;
				showingUgc = false;
				tabIconLeft.setBackgroundResource(R.drawable.ugc_un);
				tabIconRight.setBackgroundResource(R.drawable.grid_sel);
				ugcListView.getRefreshableView().setAdapter(ugcAdapter);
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
		this.setContentView(R.layout.ugc_brand_show);
		com.lidroid.xutils.ViewUtils.inject(this);
		// Only broadcasts with the action "com.belvotix.android.myinfo" reach this receiver, which
		// is given this activity.
		myInfoReceiver = new RemoveUgcReceiver(this);
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.belvotix.android.myinfo");
		registerReceiver(myInfoReceiver, filter);
		// Clicks on tabText go to CloseClickListener rather than to this activity's onClick.
		tabText.setOnClickListener(new CloseClickListener(this));
		initViews();
		initRefresh();
	}

	@Override
	public void onDestroy(){
		super.onDestroy();
		// Balances registerReceiver in onCreate.
		unregisterReceiver(myInfoReceiver);
		myInfoReceiver = null;
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		resumed = true;
	}
	
	@Override
	public void onStart(){
		super.onStart();
	}
}
