/*
 * Shows the signed-in user's own profile list. When no user is signed in, it shows a login button
 * instead. onResume picks the mode from AppGlobals.userId, where "0" means signed out, and for a
 * signed-in user starts MyInfoLoadTask; showMyInfo then stores the result and refreshes the list.
 * The edit dialog leads to image pickers whose result returns in onActivityResult; the image is
 * decoded, scaled and handed to the avatar or background upload task chosen by photoType. A
 * broadcast receiver is registered in initData and removed in onDestroy.
 */
package com.belvotix.ui.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.belvotix.AppGlobals;
import com.belvotix.R;
import com.belvotix.activity.SetUpActivity;
import com.belvotix.activity.login.LoginActivity;
import com.belvotix.bean.MyInfo;
import com.belvotix.ui.ActionSheetDialog;
import com.belvotix.ui.SheetColor;
import com.belvotix.ui.base.BaseFragment;
import com.belvotix.ui.pullrefreshview.PullToRefreshListView;
import com.belvotix.util.AppNavigator;
import com.belvotix.util.AppUtils;
import com.belvotix.util.BitmapUtil;
import com.belvotix.util.Digest;
import com.umeng.analytics.MobclickAgent;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 我的信息
 */
public class MySelfFragment extends BaseFragment implements OnClickListener{
	
	/**
	 * Request signature built in initSign from the user id, the device id and
	 * nowTime; the two are always set together, so nowTime must travel with sign.
	 */
	String sign;
	String nowTime;
	Intent intent;
	/**
	 * Filled in onActivityResult with the picked image scaled to 640 by 640, just before an upload
	 * task is started with this fragment.
	 */
	Bitmap bitmap;
	MySelfAdapter adapter;
	UgcThumbAdapter loader;
	ViewerAdapter photoPicker;
	/**
	 * Set only by showMyInfo; the list adapter is refreshed right after it changes.
	 */
	MyInfo.Result myInfo;
	/**
	 * In onActivityResult, 0 selects the avatar upload and 2 the background upload; any other
	 * value decodes the image but uploads nothing.
	 */
	int photoType;
	DisplayImageOptions avatarOptions;
	DisplayImageOptions backgroundOptions;
	ImageLoader imageLoader;
	
	@com.lidroid.xutils.view.annotation.ViewInject(R.id.loading_layout)
	LinearLayout loadingLayout;
	@com.lidroid.xutils.view.annotation.ViewInject(R.id.to_login_button) 
	TextView loginButton;
	@com.lidroid.xutils.view.annotation.ViewInject(R.id.settings_layout)
	LinearLayout settingsLayout;
	@com.lidroid.xutils.view.annotation.ViewInject(R.id.view) 
	PullToRefreshListView listView;
	ImageView avatarView;
	private MySelfBroadcastReceiver receiver; 	
	

	@SuppressLint("SimpleDateFormat")
	private void initSign() {
		Digest digest = new Digest();
		// The pattern has no separator between day and hour, so every timestamp is 18 characters
		// long.
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-ddHH:mm:ss");
		// Computed once per view creation, so the same time and signature are reused until
		// onCreateView runs again.
		nowTime = formatter.format(new Date(System.currentTimeMillis()));
		// Concatenation order is user id, device id, then time; changing it changes the digest.
		sign=Digest.md5("" + AppGlobals.userId + AppGlobals.deviceId  + nowTime);
	}
	
	/**
	 * Hides the loading layout and ends the pull-down refresh whether or not the list changed.
	 */
	void showMyInfo(MyInfo.Result data) {
		loadingLayout.setVisibility(View.GONE);
		
		this.myInfo = data;
		// Attaches the adapter if it is missing, otherwise notifies it so the rows redraw.
		if(listView.getRefreshableView().getAdapter() == null) {
			listView.getRefreshableView().setAdapter(adapter);
		} else {
			adapter.notifyDataSetChanged();
		}
		listView.onPullDownRefreshComplete();
	}	
	
	/**
	 * The avatar options fall back to the default avatar on an empty URI or a failure. The
	 * background options also show the album placeholder while loading. Both cache in memory and
	 * on disk and decode as RGB_565, which uses half the bytes per pixel of ARGB_8888.
	 */
	private void initImageOptions() {
		imageLoader = ImageLoader.getInstance();
		
		// 头像图片选项
		avatarOptions = new DisplayImageOptions.Builder()
			.showImageForEmptyUri(R.drawable.default_avatar)
			.showImageOnFail(R.drawable.default_avatar)
			.cacheInMemory(true)
			.cacheOnDisk(true)
			.considerExifParams(true)
			.imageScaleType(com.nostra13.universalimageloader.core.assist.ImageScaleType.EXACTLY)
			.bitmapConfig(Bitmap.Config.RGB_565)
			.build();
		
		// 背景图片选项
		backgroundOptions = new DisplayImageOptions.Builder()
		.showImageOnLoading(R.drawable.aio_group_album_empty)
		.showImageForEmptyUri(R.drawable.aio_group_album_empty)
		.showImageOnFail(R.drawable.aio_group_album_empty)
		.cacheInMemory(true)
		.cacheOnDisk(true)
		.considerExifParams(true)
		.imageScaleType(com.nostra13.universalimageloader.core.assist.ImageScaleType.EXACTLY)
		.bitmapConfig(Bitmap.Config.RGB_565)
		.build();
	}

	/**
	 * Starts a new load task on every call; onResume calls it each time a signed-in user returns
	 * to the screen.
	 */
	final void fetchMyInfo() {
		new MyInfoLoadTask(this, this).execute(new Void[0]);
	}
	
	/**
	 * The sheet cannot be dismissed by back or an outside touch, so the user must pick one of the
	 * four items or the sheet's own cancel.
	 */
	final void showEditDialog() {
		new ActionSheetDialog(getActivity()).builder().setCancelable(false)
		.setCanceledOnTouchOutside(false).addSheetItem("编辑头像", SheetColor.Blue, new MySelfModeNoneListener(this))
		.addSheetItem("编辑背景", SheetColor.Blue, new MySelfModeTwoListener(this))
		.addSheetItem("更改名字", SheetColor.Blue, new ChangeNameListener(this))
		.addSheetItem("更改个人描述", SheetColor.Blue, new ChangeDescriptionListener(this)).show();
	}
	
	/**
	 * The chosen image comes back through onActivityResult, where photoType decides what is
	 * uploaded.
	 */
	final void pickAvatar() {
		AppNavigator.showAvatarDialog(this, context);
	}

	final void pickBackground() {
		AppNavigator.showBackgroundDialog(this, context);
	}
	
	private void uploadAvatar() {
		new SubmitHeadTask(this, this).execute(new Void[0]);
	}
	
	private void uploadBackground() {
		new SubmitBackTask(this, this).execute(new Void[0]);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater) {
		View contentView = View.inflate(context, R.layout.fragment_my, null);
		com.lidroid.xutils.ViewUtils.inject(this, contentView);

		adapter = new MySelfAdapter(this);
		listView.getRefreshableView().setAdapter(adapter);
		loginButton.setOnClickListener(this);
		settingsLayout.setOnClickListener(this);
		
		initImageOptions();
		initSign();
		
		return contentView;
	}
	
	@Override
	public void initData(Bundle savedInstanceState) {
		receiver = new MySelfBroadcastReceiver(this);
		IntentFilter intentFilter  = new IntentFilter();  
		intentFilter.addAction("com.belvotix.android.public");  
		context.registerReceiver(receiver, intentFilter);
		if(!AppGlobals.userId.equals("0")) {
			loadingLayout.setVisibility(View.VISIBLE);
		}
		listView.setOnRefreshListener(new MySelfPullListener(this));
		String label = AppUtils.getCurrentTimeString(); 
		listView.setLastUpdatedLabel(label);
	}	
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A cancelled picker skips everything. Otherwise AppNavigator maps the result to a URI;
		// the image is decoded and resized, and the null check after resizing decides whether any
		// upload starts.
		if(resultCode == Activity.RESULT_OK) {
			Uri uri = AppNavigator.handleActivityResult(this, context,requestCode, resultCode, data);
			if(uri != null) {
				bitmap = BitmapUtil.decodeUri(context, uri);
				bitmap = BitmapUtil.resize(bitmap,640,640);
				if(bitmap != null) {
					switch (photoType) {
					case 0:
						uploadAvatar();
						break;
					case 2:
						uploadBackground();
						break;
					}
				}
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()) {
		case R.id.settings_layout:
			intent = new Intent(getActivity(),SetUpActivity.class);
			startActivity(intent);
			break;
		case R.id.to_login_button:
			intent=new Intent(getActivity(), LoginActivity.class);
			startActivity(intent);
			break;
		}
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		// Pairs with the registration in initData.
		context.unregisterReceiver(receiver);
		this.receiver = null;
	};
	
	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("我界面");
	}
	
	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("我界面");
		// Pull-to-refresh is enabled only for a signed-in user.
		if(AppGlobals.userId.equals("0")) {
			listView.setPullRefreshEnabled(false);
		} else {
			listView.setPullRefreshEnabled(true);
		}
		// A signed-in user sees settings and triggers a fresh fetch on every resume; a signed-out
		// user sees only the login button.
		if(!AppGlobals.userId.equals("0")) {
			loginButton.setVisibility(View.GONE);
			settingsLayout.setVisibility(View.VISIBLE);
			fetchMyInfo();
		} else {
			loginButton.setVisibility(View.VISIBLE);
			settingsLayout.setVisibility(View.GONE);
		}
	}
	
	@Override
	public void onStart() {
		super.onStart();
	}
}
