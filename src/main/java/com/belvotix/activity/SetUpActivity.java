/*
 * Settings screen with links to personal data, home filtering, account management and about pages,
 * plus cache clearing and logout. onCreate wires every item to onClick, initialises ShareSDK and
 * computes a time-stamped signature once. onResume shows a hint while the stored profile is
 * incomplete. Logout is confirmed in an action sheet, and clearSession then resets the login
 * globals and the stored user before closing the screen.
 */
package com.belvotix.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.framework.ShareSDK;

import com.belvotix.AppGlobals;
import com.belvotix.R;
import com.belvotix.activity.myinfo.AccountManagementActivity;
import com.belvotix.activity.myinfo.HomeFilterActivity;
import com.belvotix.activity.myinfo.SettingPersonalDataActivity;
import com.belvotix.activity.myinfo.WithRespectToBigActivity;
import com.belvotix.bean.User;
import com.belvotix.db2.UserDao;
import com.belvotix.ui.ActionSheetDialog;
import com.belvotix.ui.MyLinearLayout;
import com.belvotix.ui.SheetColor;
import com.belvotix.util.AppNavigator;
import com.belvotix.util.CacheUtils;
import com.belvotix.util.Digest;
import com.belvotix.util.FileSizeUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

public class SetUpActivity extends AddressDataActivity implements View.OnClickListener {
	@com.lidroid.xutils.view.annotation.ViewInject(R.id.tv_set_up_personal_data) private android.widget.RelativeLayout personalDataItem;
	@com.lidroid.xutils.view.annotation.ViewInject(R.id.tv_info_incomplete_hint) private TextView incompleteHint;
	@com.lidroid.xutils.view.annotation.ViewInject(R.id.set_home_filter_item) private MyLinearLayout homeFilterItem;
	@com.lidroid.xutils.view.annotation.ViewInject(R.id.set_user_protocol_item) private MyLinearLayout accountItem;
	@com.lidroid.xutils.view.annotation.ViewInject(R.id.set_user_help_item) private MyLinearLayout cacheItem;
	@com.lidroid.xutils.view.annotation.ViewInject(R.id.set_feedback_item) private MyLinearLayout aboutItem;
	@com.lidroid.xutils.view.annotation.ViewInject(R.id.logout_item) private MyLinearLayout logoutItem;
	@com.lidroid.xutils.view.annotation.ViewInject(R.id.set_up_back) private TextView backButton;
	/**
	 * Set by generateSign in onCreate and not recomputed, so they keep the time the screen opened.
	 */
	String timestamp,signature;
	private Intent intent;

	@SuppressLint("HandlerLeak")
	Handler handler = new SetUpHandler(this);
	
	/**
	 * Resets the login globals to the guest values SplashActivity uses (id "0", switches 7 and
	 * 15). homeSwitch, genderCode, weiboId and currentCity are left as they were.
	 */
	final void clearSession(String response){
			response.equals("0");
			
			AppGlobals.userId = "0";
			AppGlobals.nickname = "";
			AppGlobals.userImageUrl = "";
			AppGlobals.ugcSwitch = 7;
			AppGlobals.gossipSwitch = 15;
			
			UserDao userDao = new UserDao(this);
			// The stored user is cleared as well, so the next start's SplashActivity reads no id
			// and also falls back to guest values.
			userDao.clearUsers();
			AppNavigator.sendInfoFragmentFalseBroadcast(this);
			finish();
	}
	
	/**
	 * Reads the stored user on each call. Each of sex, city, name and description must be
	 * non-null, since equals is called on every one.
	 */
	private void updateTipVisibility(){
		UserDao userDao = new UserDao(SetUpActivity.this);
		User user = userDao.getUser();
		String sex = user.sex;
		String city = user.current_city;
		String name = user.name;
		String introduce = user.description;
			// A sex or city of "0" counts as unset, as does an empty name or description. Example:
			// a name and description filled in but a city of "0" still shows the hint.
			if (sex.equals("0")||city.equals("0")||name.equals("")||introduce.equals("")) {
				incompleteHint.setVisibility(View.VISIBLE);
			} else {
				incompleteHint.setVisibility(View.GONE);
			}
	}

	/**
	 * Only styles and labels are set here. The logout item takes its text through setmDropOut
	 * instead of a title.
	 */
	private void initItems() {
		homeFilterItem.applyItemStyle();
		accountItem.applyItemStyle();
		cacheItem.applyItemStyle();
		aboutItem.applyItemStyle();
		logoutItem.applyItemStyle();
		accountItem.applyGroupStyle();
		aboutItem.applyGroupStyle();
		logoutItem.applyGroupStyle();
		logoutItem.applyDropOutStyle();
		cacheItem.applyItemStyle();
		homeFilterItem.setTitletext("首页内容筛选");
		accountItem.setTitletext("账号管理");
		cacheItem.setTitletext("清除缓存");
		aboutItem.setTitletext("关于耍大牌");
		logoutItem.setmDropOut("退出登录");
		
	}
	
	@SuppressLint("SimpleDateFormat")
	private void generateSign(){
		new Digest();
		// Formatted in the device's default time zone.
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		// The current time on the server's clock (lastRefreshTime is its offset).
		Date date = new Date(System.currentTimeMillis()+AppGlobals.lastRefreshTime);
		timestamp = dateFormat.format(date);
		// The MD5 input is user id + device id + timestamp joined with no separator.
		signature = Digest.md5(AppGlobals.userId+AppGlobals.deviceId+timestamp);
	}
	
	final void requestLogout(){
		// Starts a LogoutTask with this activity as both of its arguments.
		new LogoutTask(this,this).executeIfOnline(new Void[0]);
	}
	
	/**
	 * Only logs the size of the app cache directory. The text stays empty when the size is 0, and
	 * any exception is printed, not thrown.
	 */
	private void logCacheSize(){
		File cacheDir = this.getCacheDir();
		FileSizeUtils fsu = FileSizeUtils.getInstance();
		long bytes;
		try {
			bytes = fsu.getFolderSize(cacheDir);//长度
			Log.e("TEST", "-size-"+bytes);
			String bytes_str_sd= "";
			if(bytes>0){
				bytes_str_sd = fsu.formatSize(bytes);
				Log.e("TEST", "-bytes-"+bytes_str_sd);
			}
			Log.e("TEST","-查询缓存大小-"+bytes_str_sd);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.tv_set_up_personal_data:
			intent = new Intent(SetUpActivity.this, SettingPersonalDataActivity.class);
			startActivity(intent);
			break;
			
		case R.id.set_home_filter_item:
			intent = new Intent(SetUpActivity.this, HomeFilterActivity.class);
			startActivity(intent);
			break;
			
		case R.id.set_user_protocol_item:
			intent = new Intent(SetUpActivity.this, AccountManagementActivity.class);
			startActivity(intent);
			break;
			
		case R.id.set_user_help_item:
			Toast.makeText(this, "请稍等...清除缓存中...", Toast.LENGTH_LONG).show();
			// The current time is passed as the age cutoff for the cache directory, and the
			// returned status is only logged.
			int status = CacheUtils.deleteFilesOlderThan(this.getCacheDir(), System.currentTimeMillis());
			Log.e("TEST", "清除缓存返回的值"+status);
			logCacheSize();
			// After clearing, a LogoutDelayThread is started with this activity.
			new LogoutDelayThread(this).start();
			break;
			
		case R.id.set_feedback_item:
			intent = new Intent(SetUpActivity.this, WithRespectToBigActivity.class);
			startActivity(intent);
			break;
		
		case R.id.logout_item:
			// The sheet is built with cancelable and cancel-on-outside-touch both false. Its one
			// red item, "注销", runs LogoutConfirmListener.
			new ActionSheetDialog(SetUpActivity.this).builder().setTitle("你确定要从耍大牌注销吗?").setCancelable(false).setCanceledOnTouchOutside(false).addSheetItem("注销", SheetColor.Red, new LogoutConfirmListener(this)).show();
			break;
		
		case R.id.set_up_back:
			finish();
			break;
		default:
			break;
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);// 隐藏标题
		setContentView(R.layout.fragment_my_set_up);
		com.lidroid.xutils.ViewUtils.inject(this);
		personalDataItem.setOnClickListener(this);
		logoutItem.setOnClickListener(this);
		homeFilterItem.setOnClickListener(this);
		accountItem.setOnClickListener(this);
		aboutItem.setOnClickListener(this);
		backButton.setOnClickListener(this);
		cacheItem.setOnClickListener(this);
		// ShareSDK is initialised before the signature is built and the items are styled.
		ShareSDK.initSDK(this);
		generateSign();
		initItems();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Rechecked on each resume, so the hint updates after returning from the personal data
		// screen.
		updateTipVisibility();
		
	}
}
