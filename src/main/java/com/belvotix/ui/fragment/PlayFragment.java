/*
 * Hosts two swipeable pages, a UGC feed and a latest feed, under a pair of tabs plus a publish
 * button. Tab clicks and page swipes both move the ViewPager and recolor the tab texts. On first
 * data setup, a stored user type other than "1" opens a separate activity. Publishing goes to
 * login when userId is "0"; otherwise a photo dialog opens, and the chosen image is forwarded to
 * the crop activity. A receiver for the play action lives from onCreateView until onDestroy.
 */
package com.belvotix.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvotix.AppGlobals;
import com.belvotix.R;
import com.belvotix.activity.HuDongHuaActivity;
import com.belvotix.activity.publish.CropImageActivity;
import com.belvotix.ui.base.BaseFragment;
import com.belvotix.util.AppNavigator;

import java.util.ArrayList;

public class PlayFragment extends BaseFragment implements OnClickListener{
	
	@com.lidroid.xutils.view.annotation.ViewInject(R.id.ugc_tab)
	private RelativeLayout ugcTab;
	@com.lidroid.xutils.view.annotation.ViewInject(R.id.latest_tab)
	private RelativeLayout latestTab;
	
	@com.lidroid.xutils.view.annotation.ViewInject(R.id.ugc_icon)
	ImageView ugcIcon;
	@com.lidroid.xutils.view.annotation.ViewInject(R.id.ugc_text)
	private TextView ugcText;
	/** 最新 **/
	@com.lidroid.xutils.view.annotation.ViewInject(R.id.latest_icon)
	ImageView latestIcon;
	@com.lidroid.xutils.view.annotation.ViewInject(R.id.latest_text)
	private TextView latestText;
	@com.lidroid.xutils.view.annotation.ViewInject(R.id.view_pager)
	private ViewPager viewPager;
	@com.lidroid.xutils.view.annotation.ViewInject(R.id.tab_publish)
	private LinearLayout publishButton;
	
	/**
	 * Registered on the host activity rather than on context, so it must be unregistered through
	 * getActivity.
	 */
	private PlayBadgeReceiver receiver;
	
	private String userType;
	/**
	 * Always 1 when sent as the mark extra from initData.
	 */
	private int mark;
	
	/**
	 * Page order is UGC at index 0 and latest at index 1, matching the indexes used by the tab
	 * clicks.
	 */
	ArrayList<Fragment> fragments;
	
	/**
	 * Looked up in the activity's layout, not this fragment's, and is null if the activity has no
	 * such view.
	 */
	ImageView titleImage;
	
	//绑定监听
	private void bindListeners() {
		ugcTab.setOnClickListener(this);
		latestTab.setOnClickListener(this);
		publishButton.setOnClickListener(this);
	}
	
	
	@Override
	public View onCreateView(LayoutInflater inflater) {
		View contentView = View.inflate(context, R.layout.fragment_play, null);
		com.lidroid.xutils.ViewUtils.inject(this, contentView);
		fragments = new ArrayList<Fragment>();
		receiver = new PlayBadgeReceiver(this);
		// Unregistering happens only in onDestroy.
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("com.belvotix.play");
		getActivity().registerReceiver(receiver, intentFilter);
		titleImage = (ImageView)getActivity().findViewById(R.id.title_image);
		
		// Both pages are created fresh on every view creation.
		UgcFragment ugcFragment = new UgcFragment();
		LatestFragment latestFragment = new LatestFragment();
		
		fragments.add(ugcFragment);
		fragments.add(latestFragment);
		
		viewPager.setAdapter(new PlayPagerAdapter(this, getFragmentManager()));
		viewPager.setCurrentItem(0);
		return contentView;
	}
	
	/**
	 * Sets both tab texts to the bottom_bar_text_selected color, then gives the tab at position
	 * the bottom_bar_text_normal color. For example, position 1 leaves UGC with the first color
	 * and latest with the second; any position other than 0 or 1 leaves both with the first color.
	 */
	protected void updateTabColors(int position) {
		latestText.setTextColor(getResources().getColor(R.color.bottom_bar_text_selected));
		ugcText.setTextColor(getResources().getColor(R.color.bottom_bar_text_selected));
		switch (position) {
		case 0:
			ugcText.setTextColor(getResources().getColor(R.color.bottom_bar_text_normal));
			break;
		case 1:
			latestText
					.setTextColor(getResources().getColor(R.color.bottom_bar_text_normal));
			break;
		}
	}


	@Override
	public void initData(Bundle savedInstanceState) {
		mark = 1;
		// A missing "type" key reads as "", which is not "1", so the activity is started in that
		// case too.
		SharedPreferences sharedPreferences=context.getSharedPreferences("safytype", context.MODE_PRIVATE);
        userType=sharedPreferences.getString("type", "");
        if(!userType.equals("1")){
        	Intent intent = new Intent(context,HuDongHuaActivity.class);
        	intent.putExtra("mark", mark);
        	startActivity(intent);
        } else{
        	if(userType.equals("1")){
        		
        	}
        }
		// Listeners are bound only after the type check, and each initData call binds them again.
		bindListeners();
		viewPager.setOnPageChangeListener(new PlayPageChangeListener(this));
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if(resultCode == Activity.RESULT_OK) {
			Uri uri = AppNavigator.handleActivityResult(this, context,requestCode, resultCode, data);
			if(uri != null) {
				Intent intent = new Intent(context, CropImageActivity.class);
				intent.setData(uri);
				getActivity().startActivity(intent);
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ugc_tab:
			viewPager.setCurrentItem(0);
			updateTabColors(0);
			break;
		case R.id.latest_tab:
			viewPager.setCurrentItem(1);
			updateTabColors(1);
			break;
		case R.id.tab_publish:
			// A userId of "0" is treated as signed out and sent to login instead of the photo
			// dialog.
			if(AppGlobals.userId.equals("0")) {
				AppNavigator.startLogin(context);
			} else {
				AppNavigator.showPhotoDialog(this, context);
			}	
			break;
		}
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		// Unregisters via the activity, matching the registration in onCreateView.
		getActivity().unregisterReceiver(receiver);
		this.receiver = null;
	};
	
	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onStart() {
		super.onStart();
	}

}
