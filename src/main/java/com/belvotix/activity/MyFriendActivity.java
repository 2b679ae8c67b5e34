/*
 * Lists the people the signed-in user follows, loading one page at a time. onCreate binds the
 * views, enables scroll-loading only, and starts a MyFriendAttentionTask for page pageIndex when
 * AppGlobals.userId is non-empty. Results come back through showResult, which appends them to
 * results and creates MyFriendAdapter over that list or refreshes it.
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
 * 我的关注人
 */
public class MyFriendActivity extends AddressDataActivity implements View.OnClickListener{

	/**
	 * Injected by com.lidroid.xutils.ViewUtils.inject(this) after setContentView; null until then.
	 */
	@com.lidroid.xutils.view.annotation.ViewInject(R.id.xlistview) private PullToRefreshListView listView;
	@com.lidroid.xutils.view.annotation.ViewInject(R.id.friend_empty) private LinearLayout emptyView;
	@com.lidroid.xutils.view.annotation.ViewInject(R.id.friend_back) private TextView backButton;
	@com.lidroid.xutils.view.annotation.ViewInject(R.id.friend_title_text) private TextView titleView;
	private MyFriendAdapter adapter;
	ImageLoader imageLoader;
	List<MySelfAttenTion.Result> results = new ArrayList<MySelfAttenTion.Result>();
	com.nostra13.universalimageloader.core.listener.ImageLoadingListener imageListener = new ImageFadeListener();
	//当前页码
	int pageIndex = 0;
	
	String title;
	
	/**
	 * Skips null responses and status 0. Example: a batch of 7 gives 7 % 20 = 7 and stops further
	 * scroll loads. A batch of 20 gives 0 and keeps scroll-loading on, so the end of the list can
	 * request another page.
	 */
	final void showResult(MySelfAttenTion attention){
		if(attention!=null&&attention.status!=0){
			//不够一页，禁用滚动加载
			if(attention.results.size()%20>0){listView.setScrollLoadEnabled(false);}
			else if(attention.results.size()==0){listView.setScrollLoadEnabled(false);}
			emptyView.setVisibility(View.GONE);
			// The new rows are appended to the shared list. Earlier pages stay in place.
			results.addAll(attention.results);
			//第一次填充适配器
			if(adapter==null){
				adapter = new MyFriendAdapter(this, this, results, 0);
				listView.getRefreshableView().setAdapter(adapter);
			}else{
				adapter.notifyDataSetChanged();
			}
			listView.onPullDownRefreshComplete();
			listView.onPullUpRefreshComplete();
		}
	}
	
	final void requestFriends(String endId,int pager){
		// onCreate passes end id "0" and pageIndex. Here pageIndex starts at 0, while the fans
		// screen starts at 1.
		new MyFriendAttentionTask(this, this, endId,pager).executeIfOnline(new Void[0]);
	}
	
	private void initViews() {
		backButton.setOnClickListener(this);
		imageLoader = ImageLoader.getInstance();
	}
	
	/**
	 * Only scroll-loading is on. FriendPullListener is the only source of later page requests.
	 */
	private void initListView(){
		listView.setPullLoadEnabled(false);
		listView.setScrollLoadEnabled(true);
		listView.setPullRefreshEnabled(false);
		listView.setOnRefreshListener(new FriendPullListener(this));
		String label = AppUtils.getCurrentTimeString();
        listView.setLastUpdatedLabel(label);
	}
	
	private void setScrollListener(){
	    // Installed in onPause, so the pause-on-drag behaviour applies only after the activity has
	    // been paused once.
	    PauseOnScrollListener listener = new PauseOnScrollListener(ImageLoader.getInstance(), true, false);  
	    listView.setOnScrollListener(listener);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.friend_back:
			finish();
			break;
		default:
			break;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		// requestWindowFeature must come before setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);//隐藏标题     
		setContentView(R.layout.activity_my_friend);
		com.lidroid.xutils.ViewUtils.inject(this);
		initListView();
		// The request is skipped when no user id is stored.
		if(!TextUtils.isEmpty(AppGlobals.userId)){
			requestFriends("0",pageIndex);
		}
		initViews();
		// titleView is injected by ViewUtils.inject above, so this must stay after that call.
		titleView.setText("关注的人");
		title = "关注的人";
	}
	
	@Override
	public void onPause() {
		super.onPause();
		setScrollListener();		
	}
}
