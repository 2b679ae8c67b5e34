/*
 * Shows a paged list of fans for a brand named in the launching Intent. onCreate injects the
 * views, then initData reads brand_name, brand_id and fans_num, sets the title and starts the
 * first load with key "0". initRefresh then turns on scroll loading and turns off the pull
 * gestures. showFans appends each successful result to fansList, the list the single
 * FriendListAdapter is built over, so later pages only need a notify.
 */
package com.belvotix.activity.big;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvotix.R;
import com.belvotix.activity.AddressDataActivity;
import com.belvotix.adapter.FriendListAdapter;
import com.belvotix.bean.FriendAndFans;
import com.belvotix.bean.FriendAndFansInfo;
import com.belvotix.ui.pullrefreshview.PullToRefreshListView;
import com.belvotix.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class ShowBrandFansActivity extends AddressDataActivity implements OnClickListener {

	private @com.lidroid.xutils.view.annotation.ViewInject(R.id.top_bar_back) TextView backButton;
	private @com.lidroid.xutils.view.annotation.ViewInject(R.id.empty_items) LinearLayout emptyLayout;
	private @com.lidroid.xutils.view.annotation.ViewInject(R.id.fansListView) PullToRefreshListView fansListView;
	/**
	 * fansList only grows, and the adapter is created over this same instance, so appending to it
	 * is how new fans reach the screen.
	 */
	List<FriendAndFansInfo> fansList = new ArrayList<FriendAndFansInfo>();
	int brandId;
	private FriendListAdapter fansAdapter;
	private int fansNum;
	private String brandName;
	private @com.lidroid.xutils.view.annotation.ViewInject(R.id.top_bar_title) TextView titleView;
	/**
	 * Each call runs a new FansLoadTask with this activity passed as both arguments; "0" is the
	 * key used for the first load.
	 */
	void loadFans(String searchKey){
		FansLoadTask itemTask = new FansLoadTask(this, this,searchKey);
		itemTask.execute(new Void[0]);
	}

	private void initRefresh() {
		backButton.setOnClickListener(this);
		fansListView.setPullLoadEnabled(false);
		fansListView.setScrollLoadEnabled(true);
		fansListView.setPullRefreshEnabled(false);
		fansListView.setOnRefreshListener(new FansLoadMoreListener(this));
		String label = AppUtils.getCurrentTimeString();
		fansListView.setLastUpdatedLabel(label);
	}

	private void initData(){
		brandName = getIntent().getStringExtra("brand_name");
		brandId = getIntent().getIntExtra("brand_id", 0);
		fansNum = getIntent().getIntExtra("fans_num", 0);
		titleView.setText(brandName);
		loadFans("0");
	}
	protected void showFans(FriendAndFans result) {
		// A null result or a status of 0 changes nothing: the empty layout stays visible and
		// onPullUpRefreshComplete is not called.
		if (result!=null&&result.status!=0) {
			emptyLayout.setVisibility(View.GONE);
			// A header count of 0 marks the first successful page, so the count label and the
			// spacer view are added only once; the label uses fansNum from the Intent, not a value
			// from the result.
			if(fansListView.getRefreshableView().getHeaderViewsCount()==0){
				TextView tv = new TextView(this);
				tv.setTextColor(getResources().getColor(R.color.c8));
				tv.setBackgroundColor(getResources().getColor(R.color.window_bg_color));
				tv.setText(fansNum+" "+"粉丝");
				tv.setTextSize(12);
				tv.setPadding(AppUtils.dpToPx(this, 11.0F), AppUtils.dpToPx(this, 12.0F), 0, AppUtils.dpToPx(this, 12.0F));
				fansListView.getRefreshableView().addHeaderView(tv);
				TextView tv2 = new TextView(this);
				tv2.setBackgroundColor(getResources().getColor(R.color.c5));
				tv2.setPadding(AppUtils.dpToPx(this, 10.0F),AppUtils.dpToPx(this, -20.0F), 0, AppUtils.dpToPx(this, 1.0F));
				fansListView.getRefreshableView().addHeaderView(tv2);				
			}
			fansList.addAll(result.results);
			// The first page creates the adapter over fansList; later pages only notify, because
			// addAll has already changed the shared list.
			if (fansAdapter==null) {
				fansAdapter = new FriendListAdapter(this, fansList,0,0);
				fansListView.getRefreshableView().setAdapter(fansAdapter);				
			}else {
				fansAdapter.notifyDataSetChanged();
			}
			fansListView.onPullUpRefreshComplete();
		}
	}
	

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.top_bar_back:
			this.finish();
			break;

		default:
			break;
		}
	}

	@Override
	protected void onCreate (Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.setContentView(R.layout.show_brand_fans);
		com.lidroid.xutils.ViewUtils.inject(this);
		// initData runs before initRefresh, so the first load task starts before the load-more
		// listener is set.
		initData();
		initRefresh();
	}
}
