/*
 * Start-up screen that prepares the app and then opens MainActivity. onCreate copies and unzips a
 * bundled sample archive the first time, reads the device id and the stored user into AppGlobals,
 * starts the Umeng update check and a ServerTimeTask, and runs a thread that waits one second and
 * then calls goToMain. That thread does not wait for ServerTimeTask to finish.
 */
package com.belvotix.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.belvotix.AppGlobals;
import com.belvotix.R;
import com.belvotix.bean.User;
import com.belvotix.db2.DatabaseManager;
import com.belvotix.db2.TagDao;
import com.belvotix.db2.UserDao;
import com.belvotix.util.ZipUtils;
import com.umeng.analytics.MobclickAgent;
import com.umeng.update.UmengUpdateAgent;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class SplashActivity extends AddressDataActivity {
	private File zipFile;
	private DatabaseManager dbHelper;
	String deviceId;
	
	/**
	 * Copies the named asset into the app's files directory in 1024-byte chunks until read returns
	 * -1, then unzips it. An IOException is printed and start-up continues.
	 */
	private void copyAssetZip(String fileName) {
		try {
			zipFile = new File(this.getFilesDir(), fileName);
			
			// The copy, unzip and sample tag insert run only when the file is missing or empty.
			// Otherwise only a console message is printed.
			if(!zipFile.exists() || zipFile.length()<=0){
				InputStream input = this.getAssets().open(fileName);
				FileOutputStream output = new FileOutputStream(zipFile);
				byte[] buffer = new byte[1024];
				int count = -1;
				while (true) {
					count = input.read(buffer);
					if (count == -1) {
						break;
					} else {
						output.write(buffer, 0, count);
					}
				}
				input.close();
				output.close();
				// Unzips into a fixed path, so it relies on the package being com.belvotix.
				ZipUtils.unzip(zipFile, "/data/data/com.belvotix/files/");
				TagDao tagDao = new TagDao(SplashActivity.this);
				// Inserted only on the copy path, so normally once per install.
				tagDao.insertTag("2014-08-07 16:17:26", "百变大牌君", "大牌君", 1, 0, 2);
			}else{
				System.out.println("大牌君.zip已经存在，不需要拷贝了");
			}
			
			
		} catch (IOException ioe) {
			ioe.printStackTrace();
		} 
	}

	private void fetchConfig(){
		new ServerTimeTask(this,this).executeIfOnline(new Void[0]);
	}
	
	/**
	 * A stored user with a non-empty id fills AppGlobals from its fields. Otherwise guest values
	 * are used: id "0", ugc switch 7, gossip switch 15, home switch 1, gender and city "0".
	 */
	private void loadUserConfig(){
		UserDao userDao = new UserDao(SplashActivity.this);
		User user = userDao.getUser();
		if (!TextUtils.isEmpty(user.id)) {
			AppGlobals.userId = user.id;// id
			AppGlobals.nickname = user.name;// nickname
			AppGlobals.userImageUrl = user.image_url;// header
			AppGlobals.ugcSwitch = user.ugc_switch;
			AppGlobals.gossipSwitch = user.gossip_switch;
			AppGlobals.homeSwitch = user.home_switch;// home switch
			AppGlobals.genderCode = user.sex;// sex
			AppGlobals.weiboId = user.weibo_id;
			AppGlobals.weiboAccessToken = user.weibo_access_token;
			AppGlobals.currentCity = user.current_city;// city
		} else {
			AppGlobals.userId = "0";
			AppGlobals.nickname = "";
			AppGlobals.userImageUrl = "";
			AppGlobals.ugcSwitch = 7;
			AppGlobals.gossipSwitch = 15;
			AppGlobals.homeSwitch = 1;
			AppGlobals.genderCode = "0";
			AppGlobals.weiboId = "";
			AppGlobals.currentCity = "0";
		}
	}
	
	private void initDeviceId(){
		TelephonyManager tm = (TelephonyManager) this
				.getSystemService(Context.TELEPHONY_SERVICE);
		// TelephonyManager.getDeviceId needs the phone-state permission and can return null on
		// devices without telephony. The value feeds SetUpActivity's signature through
		// AppGlobals.deviceId.
		deviceId = tm.getDeviceId();
		AppGlobals.deviceId = deviceId;
	}
	
	final void goToMain(){
		Intent intent = new Intent(this, MainActivity.class);
		startActivity(intent);
		// Finishing the splash keeps Back from returning to it.
		finish();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_splash);
		dbHelper = DatabaseManager.getInstance(this);
		// 拷贝样例标签
		copyAssetZip("dapaijun.zip");
		initDeviceId();
		loadUserConfig();
		UmengUpdateAgent.update(this);
		// Turns off Umeng's automatic activity duration tracking.
		MobclickAgent.openActivityDurationTrack(false);
		fetchConfig();
        
		// 1秒后才刷新会是主界面
		new Thread(new Runnable() {

			@Override
			public void run() {
				try{
					Thread.sleep(1000);
				}catch(InterruptedException e){
					e.printStackTrace();
				}
				// Runs even if the sleep is interrupted, since the exception is only printed.
				goToMain();
			}
		}).start();
		
	}

}
