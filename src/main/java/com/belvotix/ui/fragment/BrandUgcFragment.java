/*
 * Shows one diary entry in a list. The constructor stores an index, initView inflates the layout
 * and injects listView, and initData puts the entry at that index in AppGlobals.diaryTags into a
 * new DiaryFeedAdapter. initView must run before initData so listView is injected.
 */
package com.belvotix.ui.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import com.belvotix.AppGlobals;
import com.belvotix.R;
import com.belvotix.adapter.DiaryFeedAdapter;
import com.belvotix.ui.base.BaseFragment;

@SuppressLint("ValidFragment")
public class BrandUgcFragment extends BaseFragment {

	@com.lidroid.xutils.view.annotation.ViewInject(R.id.ugcListView)
	private ListView listView;

	private int brandIndex;

	/**
	 * brandIndex must be a valid index into AppGlobals.diaryTags by the time initData runs.
	 */
	public BrandUgcFragment(int brandIndex){
		this.brandIndex = brandIndex;
	}
	
	@Override
	public View initView(LayoutInflater inflater) {
		View view = View.inflate(context, R.layout.fragment_brandugc, null);
		com.lidroid.xutils.ViewUtils.inject(this,view);
		return view;
	}

	@Override
	public void initData(Bundle savedInstanceState) {
		DiaryFeedAdapter diaryFeedAdapter = new DiaryFeedAdapter(context);
		// The adapter receives only this one entry.
		diaryFeedAdapter.getDiaries().add(AppGlobals.diaryTags.get(brandIndex));
		listView.setAdapter(diaryFeedAdapter);
	}

}
