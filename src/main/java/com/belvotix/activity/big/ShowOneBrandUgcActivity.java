/*
 * Pages through the diaries in AppGlobals.diaryTags, one BrandUgcFragment per index, and opens at
 * the Intent's "position". initPager builds the whole fragment list before it hands a
 * UgcPagerAdapter to the ViewPager. Tapping the title finishes the activity and clears the shared
 * diaryTags list. A receiver for "com.belvotix.finishiugc" is registered in onCreate and
 * unregistered in onDestroy.
 */
package com.belvotix.activity.big;

import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.TextView;

import com.belvotix.AppGlobals;
import com.belvotix.R;
import com.belvotix.ui.fragment.BrandUgcFragment;

import java.util.ArrayList;

public class ShowOneBrandUgcActivity extends FragmentActivity implements OnClickListener {

	private @com.lidroid.xutils.view.annotation.ViewInject(R.id.single_show_title) TextView titleView;
	private @com.lidroid.xutils.view.annotation.ViewInject(R.id.brand_pager) ViewPager pager;
	ArrayList<Fragment> fragments;
	private int position;
	private String brandName;
	private FinishOneUgcReceiver finishReceiver;
	

	private void bindClick() {
		titleView.setOnClickListener(this);
	}
	
	private void initPager() {
		position = getIntent().getIntExtra("position", 0);
		brandName = getIntent().getStringExtra("brand_name");
		titleView.setText(brandName);
		fragments = new ArrayList<Fragment>();
		BrandUgcFragment fragment;
		// AppGlobals.diaryTags must be non-null here or size() throws; an empty list gives no
		// fragments, and fragment i gets index i into that list.
		for (int i = 0; i < AppGlobals.diaryTags.size(); i++) {
			fragment = new BrandUgcFragment(i);
			fragments.add(fragment);
		}
		pager.setAdapter(new UgcPagerAdapter(this, getSupportFragmentManager()));
		// position defaults to 0 and is applied only after the adapter is set.
		pager.setCurrentItem(position);
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.single_show_title:
			this.finish();
			// With diaryTags cleared, a new launch of this activity needs it set again, since
			// initPager calls size() on it.
			AppGlobals.diaryTags=null;
			break;

		default:
			break;
		}
	}

	@Override
	protected void onCreate (Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.setContentView(R.layout.diary_single_show);
		com.lidroid.xutils.ViewUtils.inject(this);	
		initPager();
		bindClick();
		// Created and registered after initPager.
		finishReceiver = new FinishOneUgcReceiver(this);
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.belvotix.finishiugc");
		registerReceiver(finishReceiver, filter);

	}
	
	@Override
	public void onDestroy(){
		super.onDestroy();
		unregisterReceiver(finishReceiver);
		finishReceiver = null;
	}
	
	@Override
	public void onStart(){
		super.onStart();
	}


	
}
