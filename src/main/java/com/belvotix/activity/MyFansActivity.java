/*
 * Shows the signed-in user's fans as a list that grows one page at a time. onCreate binds the
 * views, sets the list to load only on scroll, and starts a FansLoadTask for the first page when
 * AppGlobals.userId is non-empty. Each batch comes back through showResult, which adds it to
 * results and creates or refreshes the adapter.
 */
package com.belvotix.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.PauseOnScrollListener;
import com.belvotix.AppGlobals;
import com.belvotix.R;
import com.belvotix.bean.MySelfAttenTion;
import com.belvotix.ui.pullrefreshview.PullToRefreshListView;
import com.belvotix.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的粉丝
 */
public class MyFansActivity extends AddressDataActivity implements View.OnClickListener{

	/**
	 * Bound by com.lidroid.xutils.ViewUtils.inject(this) in onCreate, which must run after setContentView so the ids
	 * resolve; null before that.
	 */
	@com.lidroid.xutils.view.annotation.ViewInject(R.id.xlistview) private PullToRefreshListView listView;
	@com.lidroid.xutils.view.annotation.ViewInject(R.id.mine_empty) private LinearLayout emptyView;
	@com.lidroid.xutils.view.annotation.ViewInject(R.id.img_back) private TextView backButton;
	@com.lidroid.xutils.view.annotation.ViewInject(R.id.view_title_text) private TextView titleView;
	private FansAdapter adapter;
	ImageLoader imageLoader;
	List<MySelfAttenTion.Result> results = new ArrayList<MySelfAttenTion.Result>();
	//当前页码
	int pageIndex = 1;
	
	String title = "";
	
	/**
	 * A null response or a status of 0 changes nothing. Otherwise the batch is appended to
	 * results, the same list that is handed to FansAdapter on first use, and the empty view is
	 * hidden.
	 */
	final void showResult(MySelfAttenTion attention,boolean isScroll){
		// Example: 13 items gives 13 % 20 = 13 and turns scroll-loading off. 40 items gives 0 and
		// leaves it on. An empty batch also gives 0, so the second test is what turns it off in
		// that case.
		if(attention!=null&&attention.status!=0){
			//不够一页，禁用滚动加载
			if(attention.results.size()%20>0){listView.setScrollLoadEnabled(false);}
			else if(attention.results.size()==0){listView.setScrollLoadEnabled(false);}
			emptyView.setVisibility(View.GONE);
			results.addAll(attention.results);
			//第一次填充适配器
			if(adapter==null){
				adapter = new FansAdapter(this, this, results, 0);
				listView.getRefreshableView().setAdapter(adapter);
			}else{
				adapter.notifyDataSetChanged();
			}
			// Both completion calls run so the list leaves its loading state after the first load
			// and after every scroll load.
			listView.onPullDownRefreshComplete();
			listView.onPullUpRefreshComplete();
		}
	}
	
	final void requestFans(String endId,int pager,boolean isScroll){
		// Builds a new task on each call. onCreate passes end id "0" with pageIndex, which starts
		// at 1 in this activity.
		new FansLoadTask(this, this, endId,pager,isScroll).executeIfOnline(new Void[0]);
	}
	
	private void initViews() {
		backButton.setOnClickListener(this);
		titleView.setText("粉丝");
	}
	
	/**
	 * Pull-down refresh and pull-to-load are off, so later pages come only through
	 * FansPullListener when scroll-loading fires.
	 */
	private void initListView(){
		listView.setPullLoadEnabled(false);
		listView.setScrollLoadEnabled(true);
		listView.setPullRefreshEnabled(false);
		listView.setOnRefreshListener(new FansPullListener(this));
		String label = AppUtils.getCurrentTimeString();
        listView.setLastUpdatedLabel(label);
	}
	
	private void setScrollListener(){
	    // With pauseOnScroll true and pauseOnFling false, image loads pause while a finger drags
	    // the list but carry on during a fling.
	    PauseOnScrollListener listener = new PauseOnScrollListener(ImageLoader.getInstance(), true, false);  
	    listView.setOnScrollListener(listener);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.img_back:
			finish();
			break;
		default:
			break;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		// requestWindowFeature must come before setContentView, or Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_my_attention);
		com.lidroid.xutils.ViewUtils.inject(this);
		imageLoader = ImageLoader.getInstance();
		initListView();
		// With no user id, no request is made and the list stays empty.
		if(!TextUtils.isEmpty(AppGlobals.userId)){
			requestFans("0",pageIndex,false);
		}
		title = "粉丝";
		initViews();
	}
	
	@Override
	public void onPause() {
		super.onPause();
		setScrollListener();		
	}
}
