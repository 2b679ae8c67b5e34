/*
 * Shows the user's visit records in a list that loads more as it scrolls. onCreate binds the
 * views, configures the list and, when AppGlobals.userId is non-empty, starts a
 * LoadMySelfVisitTask with target id "0". showResult appends each batch to results, the list
 * VisitAdapter is built over, and then creates or refreshes the adapter.
 */
package com.belvotix.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.belvotix.AppGlobals;
import com.belvotix.R;
import com.belvotix.bean.MySelfVisit;
import com.belvotix.ui.pullrefreshview.PullToRefreshListView;
import com.belvotix.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class MyVisitActivity extends AddressDataActivity implements View.OnClickListener{
	
	@com.lidroid.xutils.view.annotation.ViewInject(R.id.visit_listview) PullToRefreshListView listView;
	@com.lidroid.xutils.view.annotation.ViewInject(R.id.visit_empty) private LinearLayout emptyView;
	@com.lidroid.xutils.view.annotation.ViewInject(R.id.tv_back) private TextView backButton;
	private VisitAdapter adapter;
	ImageLoader imageLoader;
	
	List<MySelfVisit.Result> results = new ArrayList<MySelfVisit.Result>();
	/**
	 * Ignores null responses and status 0. Any batch whose size is not a positive multiple of 20
	 * turns scroll-loading off. Example: 5 gives 5 % 20 = 5, and 0 matches the second test.
	 */
	void showResult(MySelfVisit visit){
		if(visit!=null&&visit.status!=0){
			//不够一页的情况下，禁用滚动加载
			if(visit.results.size()%20>0){listView.setScrollLoadEnabled(false);}
			else if(visit.results.size()==0){listView.setScrollLoadEnabled(false);}
			emptyView.setVisibility(View.GONE);
			// The batch goes into the list VisitAdapter was built with, so earlier rows are kept.
			results.addAll(visit.results);
			//第一次填充适配器
			if(adapter==null){
				adapter = new VisitAdapter(this, this, results, 0);
				listView.getRefreshableView().setAdapter(adapter);
			}else{
				adapter.notifyDataSetChanged();
			}
			listView.onPullDownRefreshComplete();
			listView.onPullUpRefreshComplete();
		}
	}
	
	private void initViews() {
		backButton.setOnClickListener(this);
		imageLoader = ImageLoader.getInstance();
	}
	
	private void initListView(){
		listView.setPullLoadEnabled(false);
		listView.setScrollLoadEnabled(true);
		listView.setPullRefreshEnabled(false);
		// Refresh and pull-to-load are off. VisitLoadMoreListener handles loads at the list end.
		listView.setOnRefreshListener(new VisitLoadMoreListener(this));
		String label = AppUtils.getCurrentTimeString();
        listView.setLastUpdatedLabel(label);
	}
	
	/**
	 * onCreate passes "0" as the target user id for the first request.
	 */
	public void requestVisits(String targetUserId){
		new LoadMySelfVisitTask(this, this, targetUserId).executeIfOnline(new Void[0]);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_back:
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
		setContentView(R.layout.fragment_my_visit);
		com.lidroid.xutils.ViewUtils.inject(this);
		initListView();
		// No request is made without a stored user id.
		if(!TextUtils.isEmpty(AppGlobals.userId)){
			requestVisits("0");
		}
		initViews();
	}
}
