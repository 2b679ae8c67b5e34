/*
 * Hosts a five-tab screen. Each tab's fragment is created on first selection and afterwards shown,
 * while all the others are hidden in one transaction. Tab clicks recolor the tab bar, bump shared
 * counters in AppGlobals and may send broadcasts. They track the last tab in currentTab.
 * Friend-notice counters live in AppGlobals.friendNoticeInfos. onCreate loads them from the record
 * store, mergeNoticeInfos adds fresh values, onPause writes them back, and onResume refreshes the
 * badge from them. A receiver for the "com.belvotix.main" action is registered in onCreate and
 * unregistered in onDestroy. Pressing back twice within 2000 ms exits.
 */
package com.belvotix.activity;

import android.content.ContentValues;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.belvotix.AppGlobals;
import com.belvotix.R;
import com.belvotix.bean.FriendNoticeInfos;
import com.belvotix.bean.User;
import com.belvotix.db.RecordStore;
import com.belvotix.db2.MainRecordStore;
import com.belvotix.db2.UserDao;
import com.belvotix.ui.fragment.BigFragment;
import com.belvotix.ui.fragment.InfoFragment;
import com.belvotix.ui.fragment.MySelfFragment;
import com.belvotix.ui.fragment.PlayFragment;
import com.belvotix.ui.fragment.StoreFragment;
import com.belvotix.util.AppNavigator;
import com.umeng.analytics.MobclickAgent;

import java.util.Map;

public class MainActivity extends FragmentActivity implements View.OnClickListener {

	private PageSelectListener tabListener;

	@com.lidroid.xutils.view.annotation.ViewInject(R.id.layout_tab_play)
	private LinearLayout tabPlayLayout;
	@com.lidroid.xutils.view.annotation.ViewInject(R.id.icon_tab_play)
	private ImageView tabPlayIcon;
	@com.lidroid.xutils.view.annotation.ViewInject(R.id.text_tab_play)
	private TextView tabPlayText;
	@com.lidroid.xutils.view.annotation.ViewInject(R.id.layout_tab_discover)
	private LinearLayout tabBigLayout;
	@com.lidroid.xutils.view.annotation.ViewInject(R.id.icon_tab_discover)
	private ImageView tabBigIcon;
	@com.lidroid.xutils.view.annotation.ViewInject(R.id.text_tab_discover)
	private TextView tabBigText;
	@com.lidroid.xutils.view.annotation.ViewInject(R.id.layout_tab_message)
	private LinearLayout tabInfoLayout;
	@com.lidroid.xutils.view.annotation.ViewInject(R.id.icon_tab_message)
	private ImageView tabInfoIcon;
	@com.lidroid.xutils.view.annotation.ViewInject(R.id.text_tab_message)
	private TextView tabInfoText;
	@com.lidroid.xutils.view.annotation.ViewInject(R.id.layout_tab_set)
	private LinearLayout tabMySelfLayout;
	@com.lidroid.xutils.view.annotation.ViewInject(R.id.icon_tab_set)
	private ImageView tabMySelfIcon;
	@com.lidroid.xutils.view.annotation.ViewInject(R.id.text_tab_set)
	private TextView tabMySelfText;

	@com.lidroid.xutils.view.annotation.ViewInject(R.id.layout_tab_merchant)
	private LinearLayout tabStoreLayout;
	@com.lidroid.xutils.view.annotation.ViewInject(R.id.icon_tab_merchant)
	private ImageView tabStoreIcon;
	@com.lidroid.xutils.view.annotation.ViewInject(R.id.text_tab_merchant)
	private TextView tabStoreText;

	@com.lidroid.xutils.view.annotation.ViewInject(R.id.noticeindicator)
	private ImageView noticeBadge;

	@com.lidroid.xutils.view.annotation.ViewInject(R.id.newguestindicator)
	ImageView guestBadge;

	private FragmentManager fragmentManager;

	private PlayFragment playFragment;
	private BigFragment bigFragment;
	private MySelfFragment mySelfFragment;
	private InfoFragment infoFragment;
	private StoreFragment storeFragment;

	private UpdateReceiver noticeReceiver;
	/**
	 * Window in milliseconds for a second back press, and the time of the last press that showed
	 * the prompt.
	 */
	private long exitInterval = 2000, lastBackPress = 0;

	RecordStore database;

	/**
	 * The tab picked by the previous click. onClick assigns it only after handlePendingTabUpdate
	 * runs, so that method sees the old tab. It starts at 0, so the play tab counts as current at
	 * launch.
	 */
	private int currentTab;

	/**
	 * Hiding first means only the chosen fragment stays visible. Adding a fragment the first time,
	 * and showing it later, keeps its instance and state between tab switches. Every position from
	 * 0 to 4 increments AppGlobals.noticeCount.
	 */
	private void switchTab(int position) {
		FragmentTransaction fragTrans = fragmentManager.beginTransaction();
		hideAllFragments(fragTrans);
		switch (position) {
		case 0:
			if (playFragment == null) {
				playFragment = new PlayFragment();
				fragTrans.add(R.id.tab_content, playFragment);
			} else {
				fragTrans.show(playFragment);
			}
			AppGlobals.noticeCount++;
			break;
		case 1:
			if (bigFragment == null) {
				bigFragment = new BigFragment();
				fragTrans.add(R.id.tab_content, bigFragment);
			} else {
				fragTrans.show(bigFragment);
			}
			AppGlobals.noticeCount++;
			break;
		case 2:
			if (infoFragment == null) {
				infoFragment = new InfoFragment();
				fragTrans.add(R.id.tab_content, infoFragment);
			} else {
				fragTrans.show(infoFragment);
			}
			AppGlobals.noticeCount++;
			break;
		case 3:
			if (mySelfFragment == null) {
				mySelfFragment = new MySelfFragment();
				fragTrans.add(R.id.tab_content, mySelfFragment);
			} else {
				fragTrans.show(mySelfFragment);
			}
			AppGlobals.noticeCount++;
			break;
		case 4:
			if (storeFragment == null) {
				storeFragment = new StoreFragment();
				fragTrans.add(R.id.tab_content, storeFragment);
			} else {
				fragTrans.show(storeFragment);
			}
			AppGlobals.noticeCount++;
			break;
		default:
			break;
		}
		// For a userId other than "0", every sixth counted switch sends the main broadcast and
		// resets the counter. Example: the count is 5, one more switch makes 6, 6 % 6 is 0, so the
		// broadcast is sent and the count returns to 0.
		if (!AppGlobals.userId.equals("0") && AppGlobals.noticeCount % 6 == 0) {
			AppNavigator.sendMainBroadcast(MainActivity.this);
			AppGlobals.noticeCount = 0;
		}
		fragTrans.commit();
	}

	/**
	 * Null checks skip fragments whose tab has not been opened yet.
	 */
	private void hideAllFragments(FragmentTransaction fragTrans) {
		if (playFragment != null) {
			fragTrans.hide(playFragment);
		}
		if (bigFragment != null) {
			fragTrans.hide(bigFragment);
		}
		if (infoFragment != null) {
			fragTrans.hide(infoFragment);
		}
		if (mySelfFragment != null) {
			fragTrans.hide(mySelfFragment);
		}
		if (storeFragment != null) {
			fragTrans.hide(storeFragment);
		}
	}

	/**
	 * Stores the display width and height in pixels in the globals selectedTab and totalPages.
	 */
	private void initScreenSize() {
		DisplayMetrics dm = new DisplayMetrics();
		MainActivity.this.getWindowManager().getDefaultDisplay().getMetrics(dm);

		int width = dm.widthPixels;
		int height = dm.heightPixels;

		AppGlobals.selectedTab = width;
		AppGlobals.totalPages = height;
	}

	/**
	 * Fills the shared cache, keyed by count, with the badge drawable for keys 0–5 and 8–10.
	 */
	private void initNoticeIcons() {
		AppGlobals.positionCache.put(0, R.drawable.circle_one_notice);
		AppGlobals.positionCache.put(1, R.drawable.circe_two_notice);
		AppGlobals.positionCache.put(2, R.drawable.circle_thr_notice);
		AppGlobals.positionCache.put(3, R.drawable.circle_four_notice);
		AppGlobals.positionCache.put(4, R.drawable.circle_five_notice);
		AppGlobals.positionCache.put(5, R.drawable.circle_six_notice);
		AppGlobals.positionCache.put(8, R.drawable.circle_nine_notice);
		AppGlobals.positionCache.put(9, R.drawable.circle_one_zero_notice);
		AppGlobals.positionCache.put(10, R.drawable.circle_one_one_notice);

	}

	/**
	 * Each update method calls resetTabIcons first. It then sets the play tab back to grey,
	 * because the reset marks play as selected.
	 */
	private void updateMySelfTab() {
		resetTabIcons();
		tabPlayIcon.setImageResource(R.drawable.day_play_unclicked);
		tabPlayText.setTextColor(getResources().getColor(R.color.grey_color));

		tabMySelfIcon.setImageResource(R.drawable.day_set_clicked);
		tabMySelfText.setTextColor(getResources().getColor(R.color.orange_color));

	}

	private void updateInfoTab() {
		resetTabIcons();
		tabPlayText.setTextColor(getResources().getColor(R.color.grey_color));

		tabInfoIcon.setImageResource(R.drawable.day_sticker_clicked);
		tabPlayIcon.setImageResource(R.drawable.day_play_unclicked);
		tabInfoText.setTextColor(getResources().getColor(R.color.orange_color));

	}

	private void updateBigTab() {
		resetTabIcons();
		tabPlayIcon.setImageResource(R.drawable.day_play_unclicked);
		tabPlayText.setTextColor(getResources().getColor(R.color.grey_color));

		tabBigIcon.setImageResource(R.drawable.day_discover_clicked);
		tabBigText.setTextColor(getResources().getColor(R.color.orange_color));

	}

	/**
	 * Sets every tab to its unselected look except play, which gets its clicked icon and orange
	 * text. This is the selected state used for the play tab. The store tab reuses the discover
	 * drawables.
	 */
	private void resetTabIcons() {
		tabBigIcon.setImageResource(R.drawable.day_discover_unclicked);
		tabInfoIcon.setImageResource(R.drawable.day_sticker_unclicked);
		tabPlayIcon.setImageResource(R.drawable.play_day_clicked);
		tabMySelfIcon.setImageResource(R.drawable.day_set_unclicked);
		tabStoreIcon.setImageResource(R.drawable.day_discover_unclicked);

		tabPlayText.setTextColor(getResources()
				.getColor(R.color.orange_color));
		tabBigText.setTextColor(getResources().getColor(R.color.grey_color));
		tabInfoText.setTextColor(getResources().getColor(R.color.grey_color));
		tabMySelfText
				.setTextColor(getResources().getColor(R.color.grey_color));
		tabStoreText.setTextColor(getResources().getColor(R.color.grey_color));

	}

	private void updateStoreTab() {
		resetTabIcons();
		tabPlayIcon.setImageResource(R.drawable.day_play_unclicked);
		tabPlayText.setTextColor(getResources().getColor(R.color.grey_color));

		tabStoreIcon.setImageResource(R.drawable.day_discover_clicked);
		tabStoreText.setTextColor(getResources().getColor(R.color.orange_color));
	}

	/**
	 * Only the notice, rated and commented counts control the badge. It shows when any of them is
	 * nonzero, and the other counters do not affect it.
	 */
	public void updateNoticeBadge() {
		if (AppGlobals.friendNoticeInfos.notice_count == 0
				&& AppGlobals.friendNoticeInfos.rated_count == 0
				&& AppGlobals.friendNoticeInfos.commented_count == 0)
			noticeBadge.setVisibility(View.GONE);
		else
			noticeBadge.setVisibility(View.VISIBLE);
	}

	public void setTabListener(PageSelectListener listener) {
		this.tabListener = listener;
	}

	/**
	 * Counters are summed into the shared totals, but update_time is replaced. The incoming
	 * update_time must be non-null, since toString() is called on it.
	 */
	public void mergeNoticeInfos(FriendNoticeInfos noticeInfos) {
		AppGlobals.friendNoticeInfos.commented_count += noticeInfos.getCommented_count();
		AppGlobals.friendNoticeInfos.new_anonymous_count += noticeInfos
				.getNew_anonymous_count();
		AppGlobals.friendNoticeInfos.new_friends += noticeInfos.getNew_friends();
		AppGlobals.friendNoticeInfos.new_ugc_count += noticeInfos.getNew_ugc_count();
		AppGlobals.friendNoticeInfos.new_ugc_stickers += noticeInfos.getNew_ugc_stickers();
		AppGlobals.friendNoticeInfos.notice_count += noticeInfos.getNotice_count();
		AppGlobals.friendNoticeInfos.rated_count += noticeInfos.getRated_count();
		AppGlobals.friendNoticeInfos.update_time = noticeInfos.update_time.toString();
	}

	/**
	 * Starts the notice request through executeIfOnline.
	 */
	public void loadNotices(String userId) {
		FriendNoticeTask noticeTask = new FriendNoticeTask(MainActivity.this,
				userId);
		noticeTask.executeIfOnline(new Void[0]);
	}

	/**
	 * Acts only when the user re-selects the tab that was already current, because currentTab
	 * still holds the previous tab. Example: on discover with loadedPages 1, clicking discover
	 * again makes it 2, so it is reset to 0 and the listener gets page 3. That path requires
	 * setTabListener to have been called. On play, a pending count above 0 sends one of two
	 * broadcasts, chosen by isCacheEnabled.
	 */
	public void handlePendingTabUpdate() {
		if (currentTab == 1) {
			if (AppGlobals.loadedPages > 0) {
				AppGlobals.loadedPages = 0;
				tabListener.onPageSelected(3);
			}
		} else if (currentTab == 0) {
			if (AppGlobals.pendingRequests > 0) {
				AppGlobals.pendingRequests = 0;
				if (AppGlobals.isCacheEnabled)
					AppNavigator.sendUgcTypeTwoBroadcast(MainActivity.this);
				else
					AppNavigator.sendReviewsFalseBroadcast(MainActivity.this);
			}
		}

	}

	/**
	 * Example: lastBackPress starts at 0, so a press at 10000 ms shows the prompt and records
	 * 10000. A press at 11500 ms is 1500 ms later and finishes the activity. A press at 12500 ms
	 * would instead prompt again.
	 */
	@Override
	public void onBackPressed() {
		long backPressTime = System.currentTimeMillis();
		if (backPressTime - lastBackPress >= exitInterval) {
			Toast.makeText(MainActivity.this, "再按一次退出", Toast.LENGTH_SHORT)
					.show();
			lastBackPress = backPressTime;
		} else {
			finish();
		}

	}

	@Override
	public void onClick(View v) {
		// The last two tabs set currentTab to 2, the same as the message tab, so
		// handlePendingTabUpdate treats them alike. The pending counters are bumped before the
		// check, and only for play and discover.
		switch (v.getId()) {
		case R.id.layout_tab_play:
			switchTab(0);
			resetTabIcons();
			AppGlobals.pendingRequests++;
			handlePendingTabUpdate();
			currentTab = 0;
			break;
		case R.id.layout_tab_discover:
			switchTab(1);
			updateBigTab();
			AppGlobals.loadedPages++;
			handlePendingTabUpdate();
			currentTab = 1;
			break;
		case R.id.layout_tab_message:
			switchTab(2);
			updateInfoTab();
			currentTab = 2;
			break;
		case R.id.layout_tab_set:
			switchTab(3);
			updateMySelfTab();
			currentTab = 2;
			break;
		case R.id.layout_tab_merchant:

			switchTab(4);
			updateStoreTab();
			currentTab = 2;
			break;
		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.safy_main_layout);
		com.lidroid.xutils.ViewUtils.inject(MainActivity.this);
		// View injection above must come first so the tab fields are non-null before listeners are
		// set. The receiver is registered here and released in onDestroy.
		noticeReceiver = new UpdateReceiver(this);
		// 异步广播接收
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.belvotix.main");
		this.registerReceiver(noticeReceiver, filter);
		database = new MainRecordStore(this);
		AppGlobals.appContext = MainActivity.this;
		initNoticeIcons();
		initScreenSize();
		tabPlayLayout.setOnClickListener(this);
		tabBigLayout.setOnClickListener(this);
		tabInfoLayout.setOnClickListener(this);
		tabMySelfLayout.setOnClickListener(this);
		tabStoreLayout.setOnClickListener(this);
		// Must be set before switchTab(0), which starts a transaction on it.
		fragmentManager = getSupportFragmentManager();
		switchTab(0);

		UserDao userDao = new UserDao(this);
		User user = userDao.getUser();
		// A stored non-empty user id replaces the global one. Otherwise the existing global value
		// is kept.
		if (!TextUtils.isEmpty(user.id)) {
			AppGlobals.userId = user.id;
		}
		// A userId of "0" hides both badges and skips loading stored counters.
		if (AppGlobals.userId.equals("0")) {
			noticeBadge.setVisibility(View.GONE);
			guestBadge.setVisibility(View.GONE);
		} else {
			Map<String, String> notices = database.query(
					"user_id = ?",
					new String[] { AppGlobals.userId });
			// The presence of commented_count is taken to mean the whole row exists. Each other
			// field is parsed with Integer.parseInt, which throws NumberFormatException when a
			// value is missing or not numeric.
			if (notices.get("commented_count") != null) {
				AppGlobals.friendNoticeInfos
						.setCommented_count(Integer.parseInt(notices
								.get("commented_count")));
				AppGlobals.friendNoticeInfos.setNew_anonymous_count(Integer
						.parseInt(notices.get("new_anonymous_count")));
				AppGlobals.friendNoticeInfos.setNew_friends(Integer.parseInt(notices
						.get("new_friends")));
				AppGlobals.friendNoticeInfos.setNew_ugc_count(Integer.parseInt(notices
						.get("new_ugc_count")));
				AppGlobals.friendNoticeInfos.setNew_ugc_stickers(Integer.parseInt(notices
						.get("new_ugc_stickers")));
				AppGlobals.friendNoticeInfos.setNotice_count(Integer.parseInt(notices
						.get("notice_count")));
				AppGlobals.friendNoticeInfos.setRated_count(Integer.parseInt(notices
						.get("rated_count")));
				AppGlobals.friendNoticeInfos.setUpdate_time(notices
						.get("update_time"));
				// The stored update time also becomes the global default date-time.
				AppGlobals.defaultDateTime = notices.get("update_time");
			}
		}

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Pairs with the registration in onCreate. Unregistering an unregistered receiver throws.
		unregisterReceiver(noticeReceiver);
		noticeReceiver = null;
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
		// Writes the current counters back to this user's row each time the activity pauses, so
		// onCreate can reload them next launch.
		ContentValues values = new ContentValues();
		values.put("update_time", AppGlobals.friendNoticeInfos.update_time);
		values.put("new_ugc_count", AppGlobals.friendNoticeInfos.new_ugc_count);
		values.put("new_ugc_stickers",
				AppGlobals.friendNoticeInfos.new_ugc_stickers);
		values.put("notice_count", AppGlobals.friendNoticeInfos.notice_count);
		values.put("commented_count",
				AppGlobals.friendNoticeInfos.commented_count);
		values.put("new_anonymous_count",
				AppGlobals.friendNoticeInfos.new_anonymous_count);
		values.put("new_friends", AppGlobals.friendNoticeInfos.new_friends);
		values.put("rated_count", AppGlobals.friendNoticeInfos.rated_count);
		database.update(values, "user_id = ?",
				new String[] { AppGlobals.userId });
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Refreshes the badge from the shared counters every time the screen comes back to the
		// foreground.
		updateNoticeBadge();
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onStart() {
		super.onStart();
	}
}
