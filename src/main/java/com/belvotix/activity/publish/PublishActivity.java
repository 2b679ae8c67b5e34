/*
 * Drives the post-composing screen around the shared AppGlobals.publishMode, which it fills with
 * images, title, mood type, location and topics, then sends through PublishDiaryTask when Publish
 * is tapped. Location works in two steps: startLocating registers network-provider updates, and
 * fetchPlaceName starts an address lookup whose result onPlaceResult applies. The text of the
 * location label doubles as the state of that flow. onResume re-reads topics, reminders and the
 * Weibo toggle from AppGlobals, since other screens may change them while this one is paused.
 */
package com.belvotix.activity.publish;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.SafyShare;
import cn.sharesdk.onekeyshare.SinaWeiBoLogin;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.belvotix.AppGlobals;
import com.belvotix.R;
import com.belvotix.activity.AddressDataActivity;
import com.belvotix.bean.GPSPlaceInfo;
import com.belvotix.bean.PublishDiaryMode;
import com.belvotix.ui.widget.AlertDialogBuilder;
import com.belvotix.ui.widget.EmojiEditText;
import com.belvotix.ui.widget.EmojiTextView;
import com.belvotix.util.AppNavigator;
import com.belvotix.util.AppUtils;
import com.belvotix.util.CacheUtils;
import com.belvotix.util.StringUtil;
import com.belvotix.util.StringUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class PublishActivity extends AddressDataActivity implements View.OnClickListener{
	@ViewInject(R.id.publish_cancel_btn)
	private TextView cancelButton;
	@ViewInject(R.id.publish_publish_text)
	private TextView publishButton;
	@ViewInject(R.id.publish_add_image)
	private ImageView addImageButton;
	@ViewInject(R.id.location_icon)
	private ImageView locationIcon;
	@ViewInject(R.id.location_gps_text)
	private TextView locationText;
	@ViewInject(R.id.zanliaotext)
	private EmojiEditText contentEdit;
	@ViewInject(R.id.topic_icon)
	private ImageView topicIcon;
	@ViewInject(R.id.remind_icon)
	private ImageView remindIcon;
	@ViewInject(R.id.topic_text)
	private EmojiTextView topicText;
	@ViewInject(R.id.remind_text)
	private TextView remindText;
	@ViewInject(R.id.ssdk_oks_share_to_wechatmoments)
	private ImageView wechatShareIcon;
	@ViewInject(R.id.ssdk_oks_share_to_sina)
	private ImageView weiboShareIcon;
	@ViewInject(R.id.remind_layout)
	private RelativeLayout remindLayout;
	@ViewInject(R.id.topic_layout)
	private RelativeLayout topicLayout;
	@ViewInject(R.id.location_layout)
	private RelativeLayout locationLayout;
	@ViewInject(R.id.location_progress_bar)
	private ProgressBar locationProgress;
	@ViewInject(R.id.moode_seek_bar)
	SeekBar moodSeekBar;
	/**
	 * Popup content and window for the mood label. Both are built once in initMoodPopup.
	 */
	View popupView;
	PopupWindow moodPopup;
	
	//启动定位
	double longitude;
	/**
	 * This class never assigns these coordinates; onPlaceResult copies them as strings into
	 * publishMode once an address is found.
	 */
	double latitude;
	
	/**
	 * Both are found inside popupView by initMoodPopup and later restyled by setMood.
	 */
	private ImageView popupFaceView;
	private TextView moodText;
	private String draftTitle;
	
	/**
	 * The first chosen image. It is set in initState only when an image exists, and
	 * saveShareImageFile compresses it, so it must be non-null by then.
	 */
	Bitmap firstImage;
	//微信分享
	boolean wechatInstalled;
	SafyShare share;
	//启动定位
	private LocationManager locationManager;//定义locationManager对象
	/**
	 * Both this and locationManager stay null until startLocating first runs, so each removal
	 * checks this field first.
	 */
	private LocationUpdateListener locationListener;
	
	private void publishDiary(PublishDiaryMode publishDiaryMode) {
		new PublishDiaryTask(this, this, publishDiaryMode).executeIfOnline(new Void[0]);
	}
	
	private void bindClickListeners() {
		cancelButton.setOnClickListener(this);
		publishButton.setOnClickListener(this);
		addImageButton.setOnClickListener(this);
		remindLayout.setOnClickListener(this);
		topicLayout.setOnClickListener(this);
		locationLayout.setOnClickListener(this);
		wechatShareIcon.setOnClickListener(this);
		weiboShareIcon.setOnClickListener(this);
		moodSeekBar.setOnSeekBarChangeListener(new PublishSeekBarListener(this));
	}
	
	/**
	 * Must run after ViewUtils.inject. With no images, it shows a placeholder and highlights the
	 * publish label. Otherwise it shows the first image and keeps it in firstImage.
	 */
	private void initState() {
		initMoodPopup();
		if (AppGlobals.publishMode.imageInfoList.size() == 0) {
			addImageButton.setBackgroundResource(R.drawable.image2);
			publishButton.setTextColor(getResources().getColor(R.color.main_theme_orange_highlight));
		} else {
			firstImage = AppGlobals.publishMode.imageInfoList.get(0).bitmap;
			addImageButton.setImageBitmap(firstImage);
		}
		// The Weibo share toggle starts on only when AppGlobals.weiboId is non-empty.
		if (TextUtils.isEmpty(AppGlobals.weiboId)) {
			AppGlobals.isFirstLaunch = false;
		} else {
			AppGlobals.isFirstLaunch = true;
		}
		// The WeChat toggle starts on only when the com.tencent.mm package is installed. From then
		// on wechatInstalled tracks the toggle, not the installation.
		if (CacheUtils.isPackageInstalled(this, "com.tencent.mm")) {
			wechatShareIcon.setBackgroundResource(R.drawable.wechat_selected);
			wechatInstalled = true;
		} else {
			wechatShareIcon.setBackgroundResource(R.drawable.wechat_unselect);
			wechatInstalled = false;
		}
	}
	
	/**
	 * initState calls this first, so moodText and popupFaceView exist before any setMood call
	 * touches them.
	 */
	private void initMoodPopup() {
		moodPopup = new PopupWindow(this);
		popupView = View.inflate(this, R.layout.mood_popup_layout, null);
		moodText = (TextView) popupView.findViewById(R.id.mood_value_text);
		popupFaceView = (ImageView) popupView.findViewById(R.id.popup_mood_face);
		moodPopup.setContentView(popupView);
		// Animation style 0 turns off the popup's show and hide animations.
		moodPopup.setAnimationStyle(0);
		moodPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		moodPopup.setWindowLayoutMode(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
	}
	
	
	/**
	 * Requests network-provider updates with a minimum time of 0 ms and a minimum distance of 0 m,
	 * so every change is delivered. The new listener is stored so that later removeUpdates calls
	 * target it.
	 */
	private void startLocating() {
		 locationManager = (LocationManager) getSystemService(LOCATION_SERVICE); 
		 locationListener  = new LocationUpdateListener(this);
		 locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0, 0,locationListener);
	}
	
	protected void fetchPlaceName(double latitude, double longitude) {
		new PlaceLookupTask(this, this, latitude, longitude).executeIfOnline(new Void[0]);
	}
	
	//按进度值区间切换心情的文字、图标、进度条样式和类型
	protected void setMood(int value) {
		// Each band of 10 picks one mood. Example: value 45 falls in 40 to 49, which shows 晒晒 and
		// sets publishMode.type to 0. The last band includes 90. Values outside 0 to 90 change
		// nothing but the padding.
		if (value >= 0 && value < 10) {
			moodText.setBackgroundResource(R.drawable.wenwu);
			moodText.setText("问问题");
			popupFaceView.setBackgroundResource(R.drawable.wenwu_face);
			moodSeekBar.setProgressDrawable(getResources().getDrawable(R.drawable.seek_confused));
			moodSeekBar.setThumb(getResources().getDrawable(R.drawable.seek_face_1));
			AppGlobals.publishMode.type = 3;
		} else if (value >= 10 && value < 20) {
			moodText.setBackgroundResource(R.drawable.tutu);
			moodText.setText("我要吐槽");
			popupFaceView.setBackgroundResource(R.drawable.tutu_face);
			moodSeekBar.setProgressDrawable(getResources().getDrawable(R.drawable.seek_dislike));
			moodSeekBar.setThumb(getResources().getDrawable(R.drawable.seek_face_2));
			AppGlobals.publishMode.type = 2;
		}else if (value >= 20 && value < 30) {
			moodText.setBackgroundResource(R.drawable.qiaoqiaoda);
			moodText.setText("可怜巴巴");
			popupFaceView.setBackgroundResource(R.drawable.qiaoqiaoda_face);
			moodSeekBar.setProgressDrawable(getResources().getDrawable(R.drawable.seek_unhappy));
			moodSeekBar.setThumb(getResources().getDrawable(R.drawable.seek_face_5));
			AppGlobals.publishMode.type = 8;
		}else if (value >= 30 && value < 40) {
			moodText.setBackgroundResource(R.drawable.huaiyun);
			moodText.setText("呆着");
			popupFaceView.setBackgroundResource(R.drawable.huaiyun_face);
			moodSeekBar.setProgressDrawable(getResources().getDrawable(R.drawable.seek_helpless));
			moodSeekBar.setThumb(getResources().getDrawable(R.drawable.seek_face_6));
			AppGlobals.publishMode.type = 9;
		}else if (value >= 40 && value < 50) {
			moodText.setBackgroundResource(R.drawable.bitao);
			moodText.setText("晒晒");
			popupFaceView.setBackgroundResource(R.drawable.bitao_face);
			moodSeekBar.setProgressDrawable(getResources().getDrawable(R.drawable.seek_boring));
			moodSeekBar.setThumb(getResources().getDrawable(R.drawable.seek_face_3));
			AppGlobals.publishMode.type = 0;
		}else if (value >= 50 && value < 60) {
			moodText.setBackgroundResource(R.drawable.keai);
			moodText.setText("可爱的");
			popupFaceView.setBackgroundResource(R.drawable.keai_face);
			moodSeekBar.setProgressDrawable(getResources().getDrawable(R.drawable.seek_like));
			moodSeekBar.setThumb(getResources().getDrawable(R.drawable.seek_face_4));
			AppGlobals.publishMode.type = 4;
		} else if (value >= 60 && value < 70) {
			moodText.setBackgroundResource(R.drawable.tudou);
			moodText.setText("赞一个");
			popupFaceView.setBackgroundResource(R.drawable.tudou_face);
			moodSeekBar.setProgressDrawable(getResources().getDrawable(R.drawable.seek_great));
			moodSeekBar.setThumb(getResources().getDrawable(R.drawable.seek_face_7));
			AppGlobals.publishMode.type = 1;
		} else if (value >= 70 && value < 80) {
			moodText.setBackgroundResource(R.drawable.canyu);
			moodText.setText("无聊啊");
			popupFaceView.setBackgroundResource(R.drawable.canyu_face);
			moodSeekBar.setProgressDrawable(getResources().getDrawable(R.drawable.seek_wuyu));
			moodSeekBar.setThumb(getResources().getDrawable(R.drawable.seek_face_9));
			AppGlobals.publishMode.type = 5;
		} else if (value >= 80 && value <= 90) {
			moodText.setBackgroundResource(R.drawable.nuda);
			moodText.setText("怒了");
			popupFaceView.setBackgroundResource(R.drawable.nuda_face);
			moodSeekBar.setProgressDrawable(getResources().getDrawable(R.drawable.seek_angry));
			moodSeekBar.setThumb(getResources().getDrawable(R.drawable.seek_face_8));
			AppGlobals.publishMode.type = 10;
		}
		// Padding is set again after the background change because setting a background drawable
		// can replace the view's padding with the drawable's.
		moodText.setPadding(AppUtils.dpToPx(this, 5), AppUtils.dpToPx(this, 5),
				AppUtils.dpToPx(this, 5), AppUtils.dpToPx(this, 5));
	}
	
	protected void onPlaceResult(GPSPlaceInfo placeInfo) {
		// Only while the label reads 正在定位中... is a result applied. If the user has since cancelled
		// and the label was reset, updates are just stopped.
		if (!locationText.getText().toString().trim().equals("正在定位中...")) {
			if (locationListener != null) {
				locationManager.removeUpdates(locationListener);
			}
		} else {
			locationProgress.setVisibility(View.INVISIBLE);
			locationIcon.setVisibility(View.VISIBLE);
			// Success needs status OK. Updates then stop, and the address and coordinates are
			// stored in publishMode. On a null or failed result updates keep running, but the
			// label now reads 定位失败, so the next result takes the first branch and stops them.
			if (placeInfo != null && placeInfo.status.equals("OK")) {
				locationManager.removeUpdates(locationListener);
				locationIcon.setBackgroundResource(R.drawable.feed_location_orange);
				locationText.setText(placeInfo.result.formatted_address);
				AppGlobals.publishMode.position_name = placeInfo.result.formatted_address;
				AppGlobals.publishMode.latitude = latitude + "";
				AppGlobals.publishMode.longitude = longitude + "";
			} else {
				locationText.setText("定位失败");
			}
		}
	}
	
	/**
	 * Prefixes each entry of recentSearches with a comma, then drops the leading one. Example: [a,
	 * b] builds ",a,b" and returns "a,b". An empty list returns "".
	 */
	public String joinSelectedTopics() {
		StringBuilder sb = new StringBuilder();
		if (AppGlobals.recentSearches.size() != 0) {
			for (String str : AppGlobals.recentSearches) {
				sb.append(",");
				sb.append(str);
			}
			return sb.toString().substring(1);
		}
		return "";
	}
	
	//将首张图片保存为外部存储中的xinlang.jpg
	public File saveShareImageFile() {
		// Any older file is deleted first. Write failures are only logged, and the File is
		// returned whether or not it was written. The bitmap is written as PNG, for which the
		// quality value 90 is ignored.
		File first = new File(Environment.getExternalStorageDirectory() + "/xinlang.jpg");
		if (first.exists()) {
			first.delete();
		}
		FileOutputStream out;
		try {
			out = new FileOutputStream(first);
		    firstImage.compress(Bitmap.CompressFormat.PNG, 90, out);
		    out.flush();
            out.close();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return first;
	}
	
    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
    	super.onActivityResult(requestCode, resultCode, data);
    	// Only RESULT_OK returns reach AppNavigator.handleActivityResult, and a non-null Uri from
    	// it is opened in CropImageActivity.
    	if (resultCode == RESULT_OK) {
    		Uri uri = AppNavigator.handleActivityResult(null, this, requestCode, resultCode, data);
    		if (uri != null) {
    			Intent passIntent = new Intent(this, CropImageActivity.class);
    			passIntent.setData(uri);
    			startActivity(passIntent);
    		}
    	}
    }
    
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.publish_cancel_btn:
			new AlertDialogBuilder(this).build().setMessage("你确定要取消发布吗?").setPositiveButton("是",new BackToMainListener(this)).setNegativeButton("否",new PublishNoOpListener(this)).show();
			break;
		case R.id.publish_publish_text:
			// Publishing needs at least one image. Otherwise a toast is shown and nothing is sent.
			if (AppGlobals.publishMode.imageInfoList.size() == 0) {
				Toast.makeText(getApplicationContext(), "你还没有设置要发布的图片", Toast.LENGTH_SHORT).show();
				break;
			}
			 /*处理输入框中的文字并赋值给draftTitle*/
			draftTitle = StringUtil.normalize(contentEdit.getText().toString().trim());//去除输入文字字符串首尾的空格
			// Empty normalized text leaves any existing publishMode.title unchanged rather than
			// clearing it.
			if (!TextUtils.isEmpty(draftTitle)) {
				AppGlobals.publishMode.title = draftTitle;
			}
			// Clearing this before sending means onResume's non-empty check no longer copies these
			// searches into topicList.
			AppGlobals.recentSearches.clear();
			publishDiary(AppGlobals.publishMode);
			break;
		case R.id.publish_add_image:
			// With images already chosen, the button opens the image editor; with none, it shows
			// the photo source dialog.
			if (AppGlobals.publishMode.imageInfoList.size() != 0) {
				Intent intent = new Intent(this, EditPublishImageActivity.class);
				startActivity(intent);
			} else {
				AppNavigator.showPhotoDialogForContext(this);
			}
			break;
		case R.id.remind_layout:
			startActivity(new Intent(this, RemindFriendActivity.class));
			break;
		case R.id.topic_layout:
			startActivity(new Intent(this, AddTopicActivity.class));
			break;
		case R.id.location_layout:
			// The label text works as the toggle. 您在哪里？ means idle, so a tap starts locating. Any
			// other text, whether locating, found or failed, stops updates, clears the stored
			// location and resets the label.
			if (locationText.getText().toString().trim().equals("您在哪里？")) {
				locationProgress.setVisibility(View.VISIBLE);
				locationIcon.setVisibility(View.INVISIBLE);
				locationText.setText("正在定位中...");
				startLocating();
			} else {
				if (locationListener != null) {
					locationManager.removeUpdates(locationListener);
				}
				AppGlobals.publishMode.latitude = "";
				AppGlobals.publishMode.longitude = "";
				AppGlobals.publishMode.position_name = "";
				locationProgress.setVisibility(View.INVISIBLE);
				locationIcon.setVisibility(View.VISIBLE);
				locationIcon.setBackgroundResource(R.drawable.feed_location);
				locationText.setText("您在哪里？");
			}
			break;
		case R.id.ssdk_oks_share_to_sina:
			// isFirstLaunch serves as the Weibo share toggle here; turning it on starts a Weibo
			// login only when weiboId is empty.
			if (!AppGlobals.isFirstLaunch) {
				weiboShareIcon.setImageResource(R.drawable.statuses_button_share);
				AppGlobals.isFirstLaunch = true;
				if (TextUtils.isEmpty(AppGlobals.weiboId)) {
					new SinaWeiBoLogin(this).Calling();
				}
			} else {
				weiboShareIcon.setImageResource(R.drawable.statuses_button_unshare);
				AppGlobals.isFirstLaunch = false;
			}
			break;
		case R.id.ssdk_oks_share_to_wechatmoments:
			// WeChat must be installed at tap time; then wechatInstalled flips between selected
			// and unselected along with the icon.
			if (CacheUtils.isPackageInstalled(this, "com.tencent.mm")) {
				if (wechatInstalled) {
					wechatShareIcon.setBackgroundResource(R.drawable.wechat_unselect);
					wechatInstalled = false;
				} else {
					wechatShareIcon.setBackgroundResource(R.drawable.wechat_selected);
					wechatInstalled = true;
				}
			} else {
				new AlertDialogBuilder(this).build().setMessage("未安装微信,请安装微信后才能分享").setPositiveButton("确定",new PublishSecondNoOpListener(this)).show();
			}
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.publish_diary_layout);
		ViewUtils.inject(this);
		// ShareSDK is initialised before SafyShare is built. initState and bindClickListeners must
		// follow ViewUtils.inject because they use the injected views.
		ShareSDK.initSDK(this);
		share = new SafyShare(this);
		initState();
		bindClickListeners();
	}
	
	@Override
    protected void onResume() {
		super.onResume();
		// A non-empty recentSearches replaces publishMode.topicList. An empty one leaves the list
		// as it was.
		if (!TextUtils.isEmpty(joinSelectedTopics())) {
			AppGlobals.publishMode.topicList.clear();
			AppGlobals.publishMode.topicList.addAll(AppGlobals.recentSearches);
		}
		String topicNames = AppGlobals.publishMode.getTopicNames();
		if (TextUtils.isEmpty(topicNames)) {
			topicText.setText("添加话题");
			topicIcon.setBackgroundResource(R.drawable.feed_topic);
		} else {
			topicText.setText(StringUtils.removeHash(StringUtil.toDisplayText(topicNames)) + "");
			topicIcon.setBackgroundResource(R.drawable.feed_topic_orange);
		}
		String remindName = AppGlobals.publishMode.getRemindPeopleName();
		if (TextUtils.isEmpty(remindName)) {
			remindText.setText("提醒谁看");
			remindIcon.setBackgroundResource(R.drawable.feed_remider);
		} else {
			remindText.setText(remindName);
			remindIcon.setBackgroundResource(R.drawable.feed_remider_blue);
		}
		// The Weibo icon is re-read from isFirstLaunch on every resume, so changes made while
		// paused are shown.
		if (AppGlobals.isFirstLaunch) {
			weiboShareIcon.setImageResource(R.drawable.statuses_button_share);
		} else {
			weiboShareIcon.setImageResource(R.drawable.statuses_button_unshare);
		}
    }
	
	@Override
	public void onDestroy() {
		// Removal happens only if startLocating ever ran, since locationManager is also null
		// before then.
		if (locationListener != null) {
			locationManager.removeUpdates(locationListener);
		}
		super.onDestroy();
	}
	
}
