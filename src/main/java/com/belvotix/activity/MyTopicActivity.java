/*
 * Shows the user's own topics in a scroll-loading list. onCreate always requests the first batch
 * with id "0", whatever AppGlobals.userId holds. showResult appends each batch to results, or
 * replaces the list when isScroll is true. onResume drops a topic whose position was left in
 * AppGlobals.removedTopicPosition, keeping the shown list in step with a removal made elsewhere.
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
import com.belvotix.bean.MySelfTopic;
import com.belvotix.ui.pullrefreshview.PullToRefreshListView;
import com.belvotix.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class MyTopicActivity extends AddressDataActivity implements View.OnClickListener{
	
	@com.lidroid.xutils.view.annotation.ViewInject(R.id.mine_topic_xlist) private PullToRefreshListView listView;
	@com.lidroid.xutils.view.annotation.ViewInject(R.id.topic_back) private TextView backButton;
	@com.lidroid.xutils.view.annotation.ViewInject(R.id.topic_empty) private LinearLayout emptyView;
	TopicGridAdapter adapter;
	ImageLoader imageLoader;
	
	List<MySelfTopic.Result> results = new ArrayList<MySelfTopic.Result>();
	/**
	 * Null or status-0 responses are ignored. Example: 25 topics gives 25 % 20 = 5 and disables
	 * scroll-loading. 20 gives 0 and keeps it on.
	 */
	void showResult(MySelfTopic topic, boolean isScroll){
		if(topic!=null&&topic.status!=0){
			//不够一页的情况下，禁用滚动加载
			if(topic.results.size()%20>0){listView.setScrollLoadEnabled(false);}
			else if(topic.results.size()==0){listView.setScrollLoadEnabled(false);}
			// With isScroll true, the new batch replaces every row already held, so that flag
			// selects replace rather than append.
			if(isScroll){results.clear();}
			emptyView.setVisibility(View.GONE);
			results.addAll(topic.results);
			//第一次填充适配器
			if(adapter==null){
				// The adapter is built from the activity alone, not from results, and is then only
				// told to redraw on later batches.
				adapter = new TopicGridAdapter(this);
				listView.getRefreshableView().setAdapter(adapter);
			}else{
				adapter.notifyDataSetChanged();
			}
			listView.onPullDownRefreshComplete();
			listView.onPullUpRefreshComplete();
		}
	}
	
	private void initViews() {
		imageLoader = ImageLoader.getInstance();
		backButton.setOnClickListener(this);
	}
	
	private void initListView(){
		listView.setPullLoadEnabled(false);
		listView.setScrollLoadEnabled(true);
		listView.setPullRefreshEnabled(false);
		listView.setOnRefreshListener(new MyTopicLoadMoreListener(this));
		String label = AppUtils.getCurrentTimeString();
        listView.setLastUpdatedLabel(label);
	}
	
	private void setScrollListener(){
	    PauseOnScrollListener listener = new PauseOnScrollListener(ImageLoader.getInstance(), true, false);  
	    listView.setOnScrollListener(listener);
	}
	
	public void requestTopics(String id,boolean isScroll){
		// Each call starts a new MyTopicLoadTask, passing the id and isScroll through.
		new MyTopicLoadTask(this, this, id, isScroll).executeIfOnline(new Void[0]);
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.topic_back:
			finish();
			break;
		default:
			break;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);//隐藏标题     
		setContentView(R.layout.fragment_my_topic);
		com.lidroid.xutils.ViewUtils.inject(this);
		// This request is sent before initListView attaches MyTopicLoadMoreListener.
		requestTopics("0",false);
		initListView();
		initViews();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Runs on every resume. Example: a value of "3" removes the fourth row.
		if(!TextUtils.isEmpty(AppGlobals.removedTopicPosition)){
			// removedTopicPosition holds a position as text; parseInt gives an int, so remove(int) drops by
			// position, not by value.
			results.remove(Integer.parseInt(AppGlobals.removedTopicPosition));
			// Reset to "" so the same position is not removed again on the next resume.
			AppGlobals.removedTopicPosition = "";
			adapter.notifyDataSetChanged();
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		setScrollListener();
	}
}
