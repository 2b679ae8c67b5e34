/*
 * Message screen with a pull-to-refresh list whose inner ListView shows messageAdapter. initView
 * inflates and injects the views, registers an InfoReceiver for "com.belvotix.infoFragment",
 * builds both adapters, attaches messageAdapter, hooks the header click and starts the first
 * InfoLoadTask. initData then turns off pull-up and scroll loading and sets the refresh listener.
 * showItems replaces the contents of items, notifies infoAdapter and makes sure messageAdapter is
 * attached. onPause and onResume report page end and start to Umeng analytics.
 */
package com.belvotix.ui.fragment;

import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.belvotix.R;
import com.belvotix.ui.MyLinearLayout;
import com.belvotix.ui.base.BaseFragment;
import com.belvotix.ui.pullrefreshview.PullToRefreshListView;
import com.belvotix.util.AppUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class InfoFragment extends BaseFragment {

	@com.lidroid.xutils.view.annotation.ViewInject(R.id.messageListView)
	private PullToRefreshListView listView;

	DisplayImageOptions displayOptions;

	@com.lidroid.xutils.view.annotation.ViewInject(R.id.info_header)
	private LinearLayout headerLayout;

	private MessageFragment messageAdapter;

	InfoListAdapter infoAdapter;

	private InfoReceiver receiver;

	MyLinearLayout firstLayout;
	MyLinearLayout secondLayout;
	MyLinearLayout thirdLayout;

	List<String> items = new ArrayList<String>();

	/**
	 * The list is refilled in place rather than replaced. Passing this.items itself would leave it
	 * empty, because clear runs before addAll.
	 */
	void showItems(List<String> items) {
		this.items.clear();
		this.items.addAll(items);
		infoAdapter.notifyDataSetChanged();
		// initView already attached messageAdapter, so this normally just notifies it; the null
		// check reattaches it if the list has none.
		if (listView.getRefreshableView().getAdapter() == null) {
			listView.getRefreshableView().setAdapter(messageAdapter);
		} else {
			messageAdapter.notifyDataSetChanged();
		}
		// Ends the pull-down indicator; only pull-down refresh is enabled on this list.
		listView.onPullDownRefreshComplete();
	}

	@Override
	public View initView(LayoutInflater inflater) {
		View view = View.inflate(context, R.layout.fragment_info, null);
		com.lidroid.xutils.ViewUtils.inject(this, view);
		receiver = new InfoReceiver(this);
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("com.belvotix.infoFragment");
		// Registered once per initView; onDestroy unregisters it.
		context.registerReceiver(receiver, intentFilter);
		messageAdapter = new MessageFragment(this);
		infoAdapter = new InfoListAdapter(this);
		listView.getRefreshableView().setAdapter(messageAdapter);
		headerLayout.setOnClickListener(new InfoClickListener(this));
		// The first load starts from initView, before initData sets the refresh listener.
		loadInfo();
		return view;
	}

	public void loadInfo() {
		new InfoLoadTask(this, this).execute();
	}

	@Override
	public void initData(Bundle savedInstanceState) {
		// Pull-up and scroll loading are off, so this list refreshes only by pulling down.
		listView.setPullLoadEnabled(false);
		listView.setScrollLoadEnabled(false);
		listView.setOnRefreshListener(new InfoRefreshListener(this));
		String last_update = AppUtils.getCurrentTimeString();
		listView.setLastUpdatedLabel(last_update);
	}

	/**
	 * firstLayout, secondLayout and thirdLayout must all be non-null when this runs.
	 */
	public void resetTitles() {
		firstLayout.setTitleSun("");
		secondLayout.setTitleSun("");
		thirdLayout.setTitleSun("");
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		context.unregisterReceiver(receiver);
		receiver = null;
		super.onDestroy();
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("消息界面");
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("消息界面");
	}

	@Override
	public void onStart() {
		super.onStart();
	}
}
