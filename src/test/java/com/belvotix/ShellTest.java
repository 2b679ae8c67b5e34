/*
 * Drives the app under Robolectric through its launch, the main screen's tabs and the screens
 * reached from the Me tab, checking each against the app's globals and the rows the backend holds.
 * Each test starts or follows a screen, polls with idleUntil until background replies have landed,
 * then asserts on views, toasts, shared preferences or backend rows checked through holds. Static
 * fields such as AppGlobals.noticeCount and SubscriptionActivity.friendCount outlive a single
 * activity, so tests that depend on them reset them before the first screen starts. Private
 * helpers at the end log in and reach settings or a Me-tab screen, and read row names from a
 * ListView.
 */
package com.belvotix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.belvotix.activity.HuDongHuaActivity;
import com.belvotix.activity.LikeOfBigActivity;
import com.belvotix.activity.MainActivity;
import com.belvotix.activity.MyFansActivity;
import com.belvotix.activity.MyFriendActivity;
import com.belvotix.activity.MyTopicActivity;
import com.belvotix.activity.MyVisitActivity;
import com.belvotix.activity.RecommendActivity;
import com.belvotix.activity.SetUpActivity;
import com.belvotix.activity.SplashActivity;
import com.belvotix.activity.SubscriptionActivity;
import com.belvotix.bean.FriendNoticeInfos;
import com.belvotix.bean.Latest;
import com.belvotix.db2.TagDao;
import com.belvotix.db2.UserDao;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import backend.Backend;

/** S: the start and the shell. */
public class ShellTest extends AppTest {

	/** The start (README): launcher to MainActivity, prints the screen and saves target/main-screen.png. */
	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	@Config(qualifiers = "w360dp-h640dp-xhdpi")
	public void S1() throws Exception {
		// Resolving the launcher intent through the package manager checks the manifest, so the
		// splash is what a home-screen launch really opens.
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());
		SplashActivity splash = start(SplashActivity.class, launch);
		// The splash finishes itself once its start-up work is done; the icon file, the tag row
		// and the userId of "0" checked next are left by that work before any login.
		idleUntil("the main screen", () -> splash.isFinishing());
		assertTrue(new File("/data/data/com.belvotix/files/大牌君/icon.png").exists());
		assertTrue(new TagDao(app).existsTag("大牌君"));
		assertEquals("0", AppGlobals.userId);
		MainActivity main = follow(splash, MainActivity.class);
		View screen = root(main);
		// The feed loads in the background, so the test waits for its text and then settles 1500
		// ms so pending work runs before the screen is printed and drawn.
		idleUntil("the feed", () -> textOf(screen).contains("查看所有"));
		settle(1500);
		System.out.println(textOf(screen));
		// The bitmap takes the root view's laid-out size, which the qualifier bounds at 360 by 640
		// dp, that is 720 by 1280 pixels at the xhdpi factor of 2.
		Bitmap shot = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(shot));
		// The path is relative to the working directory, and mkdirs keeps the stream below from
		// failing when target does not exist yet.
		new File("target").mkdirs();
		try (FileOutputStream out = new FileOutputStream("target/main-screen.png")) {
			// PNG is lossless, so the quality argument of 100 has no effect on the output.
			shot.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("screenshot: " + new File("target/main-screen.png").getAbsolutePath());
	}

	@Test
	public void S2() {
		// Each tab tap swaps what tab_content holds, so its text after a tap shows which tab is
		// active.
		MainActivity main = main();
		View content = main.findViewById(R.id.tab_content);
		tap(main, R.id.layout_tab_discover);
		// Discover and store load asynchronously and are polled; message, Me and play are checked
		// straight after their taps.
		idleUntil("the discover tab", () -> textOf(content).contains("服装  鞋包  配饰"));
		// The selected tab's label is coloured with orange_color.
		assertEquals(main.getResources().getColor(R.color.orange_color), ((TextView) main.findViewById(R.id.text_tab_discover)).getCurrentTextColor());
		tap(main, R.id.layout_tab_message);
		assertTrue(textOf(content).contains("通知"));
		tap(main, R.id.layout_tab_set);
		assertTrue(textOf(content).contains("请登录"));
		tap(main, R.id.layout_tab_merchant);
		idleUntil("the store tab", () -> textOf(content).contains("精选货源"));
		// The message tab's word being gone shows its content was replaced rather than left under
		// the store tab.
		assertFalse(textOf(content).contains("通知"));
		tap(main, R.id.layout_tab_play);
		assertTrue(textOf(content).contains("动态"));
		// The first back press only shows a toast and keeps the activity; only the second press
		// finishes it.
		main.onBackPressed();
		assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
		assertFalse(main.isFinishing());
		main.onBackPressed();
		assertTrue(main.isFinishing());
	}

	@Test
	public void S3() {
		logIn();
		MainActivity main = main();
		View badge = main.findViewById(R.id.noticeindicator);
		// The badge stays hidden until notice counts arrive.
		assertEquals(View.GONE, badge.getVisibility());
		// With i from 0 to 4, even values pick discover, so the taps run discover, play, discover,
		// play, discover; these switches are what let the notice counts arrive here.
		for (int i = 0; i < 5; i++) tap(main, i % 2 == 0 ? R.id.layout_tab_discover : R.id.layout_tab_play);
		idleUntil("the notice counts", () -> badge.getVisibility() == View.VISIBLE);
		assertEquals(3, AppGlobals.friendNoticeInfos.commented_count);
		assertEquals(2, AppGlobals.friendNoticeInfos.rated_count);
		// Only the notice badge is expected; the other indicator stays hidden for this data.
		assertEquals(View.GONE, main.findViewById(R.id.newguestindicator).getVisibility());
		// they are kept and show at once on the next start
		AppGlobals.friendNoticeInfos = new FriendNoticeInfos();
		assertEquals(View.VISIBLE, main().findViewById(R.id.noticeindicator).getVisibility());
		assertEquals(3, AppGlobals.friendNoticeInfos.commented_count);
	}

	/** After a visit to another screen, the main screen counts each new notice once. */
	@Test
	public void noticesCountedOnceAfterReturning() {
		logIn();
		// A type of "1" is what the guide writes when closed, as S4 checks, so this main screen
		// opens without the guide.
		app.getSharedPreferences("safytype", 0).edit().putString("type", "1").commit();
		// noticeCount is static and would otherwise carry over from earlier tests.
		AppGlobals.noticeCount = 0;
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		// The full pause, stop, restart and resume cycle is what returning from another screen
		// does; a second counting on that path would push commented_count above 3.
		controller.pause().stop().restart().resume();
		MainActivity main = controller.get();
		for (int i = 0; i < 5; i++) tap(main, i % 2 == 0 ? R.id.layout_tab_discover : R.id.layout_tab_play);
		idleUntil("the notice counts", () -> main.findViewById(R.id.noticeindicator).getVisibility() == View.VISIBLE);
		// Settling after the badge shows gives any duplicate count time to arrive before the
		// check.
		settle(200);
		assertEquals(3, AppGlobals.friendNoticeInfos.commented_count);
	}

	@Test
	public void S4() {
		// A fresh main screen with no saved type sends the user to the guide with mark 1.
		HuDongHuaActivity guide = follow(start(MainActivity.class), HuDongHuaActivity.class);
		assertEquals(1, guide.getIntent().getIntExtra("mark", 0));
		guide.findViewById(R.id.manualbutton1id).performClick();
		idleUntil("the guide to close", () -> guide.isFinishing());
		// Closing the first panel returns result code 101 and saves the type, after which a new
		// main screen starts nothing.
		assertEquals(101, shadowOf(guide).getResultCode());
		assertEquals("1", app.getSharedPreferences("safytype", 0).getString("type", ""));
		assertNull(shadowOf(start(MainActivity.class)).getNextStartedActivity());
		// the second panel, as the label screen asks for it
		HuDongHuaActivity second = start(HuDongHuaActivity.class, new Intent(app, HuDongHuaActivity.class).putExtra("mark", 2));
		second.findViewById(R.id.manualbutton2id).performClick();
		idleUntil("the second guide to close", () -> second.isFinishing());
		assertEquals("2", app.getSharedPreferences("safytag", 0).getString("tag", ""));
	}

	@Test
	public void S5() {
		SetUpActivity settings = settings();
		String text = textOf(root(settings));
		assertTrue(text, text.contains("首页内容筛选") && text.contains("清除缓存") && text.contains("退出登录"));
		// the login's reply has no city, and none is chosen on this device yet
		assertEquals(View.VISIBLE, settings.findViewById(R.id.tv_info_incomplete_hint).getVisibility());
		// This item clears the cache: a waiting toast first, then a success toast once the
		// background clear ends.
		settings.findViewById(R.id.set_user_help_item).performClick();
		assertEquals("请稍等...清除缓存中...", ShadowToast.getTextOfLatestToast());
		idleUntil("the cache to be cleared", () -> "清除成功".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(settings.isFinishing());
		// Clearing the cache keeps the logged-in user.
		assertEquals(USER_ID, AppGlobals.userId);
	}

	@Test
	public void S6() throws Exception {
		SetUpActivity settings = settings();
		// the token the phone's login submitted: its device id, which the logout unregisters
		call("mysafy_devicetoken_submit", "user_id", USER_ID, "device_token", DEVICE_ID);
		assertEquals(DEVICE_ID, Backend.deviceToken(USER_ID));
		settings.findViewById(R.id.logout_item).performClick();
		// Logout first opens a confirmation dialog; the screen finishes only after its confirm
		// button is tapped.
		View sheet = root(ShadowDialog.getLatestDialog());
		assertTrue(textOf(sheet).contains("你确定要从耍大牌注销吗?"));
		tap(sheet, "注销");
		assertTrue(settings.isFinishing());
		assertEquals("0", AppGlobals.userId);
		// The stored user id ends null or empty after logout, either way counting as logged out.
		assertTrue(new UserDao(app).getUser().id == null || new UserDao(app).getUser().id.isEmpty());
		// Removing the token happens in the background after the screen has finished, so it is
		// polled.
		idleUntil("the stand-in to log the phone out", () -> Backend.deviceToken(USER_ID).isEmpty());
	}

	@Test
	public void S7() {
		logIn();
		MainActivity main = main();
		idleUntil("the feed", () -> main.findViewById(R.id.recommend_button) != null);
		main.findViewById(R.id.recommend_button).performClick();
		RecommendActivity recommend = follow(main, RecommendActivity.class);
		ListView list = list(recommend, R.id.recommend_listview);
		// The first page brings 10 recommended users; scrolling to the end loads a second page of
		// 2 more, making 12.
		idleUntil("the recommended users", () -> items(list) == 10);
		assertEquals(View.GONE, recommend.findViewById(R.id.recommend_empty).getVisibility());
		assertTrue(textOf(row(list, "娜娜")).contains("娜娜"));
		scrollToEnd(list);
		idleUntil("the second page", () -> items(list) == 12);
		// not me, nor the people I follow
		String names = names(list);
		assertFalse(names, names.contains("小美") || names.contains("阿杰") || names.contains("Lily") || names.contains("大卫"));
		recommend.findViewById(R.id.tv_recommend).performClick();
		assertTrue(recommend.isFinishing());
	}

	@Test
	public void S8() {
		logIn();
		// friendCount is static; resetting it keeps follows made by earlier tests out of the count
		// that enables the done button.
		SubscriptionActivity.friendCount = 0;
		SubscriptionActivity subscribe = start(SubscriptionActivity.class);
		ListView list = list(subscribe, R.id.subscription_list);
		idleUntil("the people to follow", () -> items(list) == 10);
		TextView done = (TextView) subscribe.findViewById(R.id.txt_edit);
		// The button needs five follows: three already exist, the first tap makes four and the
		// second five.
		assertFalse(done.isEnabled());
		// three of them I follow already: two more make five
		row(list, "娜娜").findViewById(R.id.photo).performClick();
		settle(0);
		assertFalse(done.isEnabled());
		row(list, "Coco").findViewById(R.id.photo).performClick();
		idleUntil("the done button", () -> done.isEnabled());
		assertEquals(subscribe.getResources().getColor(R.color.text_black_deep), done.getCurrentTextColor());
		// Follows reach the backend in the background, so the rows for friends 1005 and 1004 are
		// polled.
		idleUntil("the follows", () -> holds("follows", "user_id", USER_ID, "friend_id", "1005"));
		assertTrue(holds("follows", "user_id", USER_ID, "friend_id", "1004"));
		// one unfollow makes four again
		idleUntil("the reply", () -> followed(list, "Coco") == 1);
		row(list, "Coco").findViewById(R.id.photo).performClick();
		idleUntil("the done button off", () -> !done.isEnabled());
		idleUntil("the unfollow", () -> !holds("follows", "user_id", USER_ID, "friend_id", "1005"));
		idleUntil("its reply", () -> followed(list, "Coco") == 0);
		row(list, "Coco").findViewById(R.id.photo).performClick();
		idleUntil("the done button", () -> done.isEnabled());
		done.performClick();
		assertTrue(subscribe.isFinishing());
	}

	/** Whether the row of this name shows as followed (is_friend), or -1 where there is none. */
	private static int followed(ListView list, String name) {
		// Scans the adapter's items as Latest and returns is_friend of the first whose name
		// matches; with no match it returns -1, which no caller waits for, so the poll times out.
		for (int i = 0; i < items(list); i++)
			if (name.equals(((Latest) list.getAdapter().getItem(i)).name)) return ((Latest) list.getAdapter().getItem(i)).is_friend;
		return -1;
	}

	@Test
	public void S9() {
		// fromMe logs in, opens the Me tab and clicks the given header row.
		LikeOfBigActivity brands = fromMe(R.id.myself_brand_layout, LikeOfBigActivity.class);
		ListView list = list(brands, R.id.lvShowPic);
		idleUntil("my brands", () -> items(list) == 3);
		View row = row(list, "Aurelle");
		// big_like_sel marks a liked brand; unliking removes the favs row for brand 1 and switches
		// to big_like.
		assertEquals(R.drawable.big_like_sel, resId(row.findViewById(R.id.favorite_icon)));
		row.findViewById(R.id.favorite_icon).performClick();
		idleUntil("the unlike", () -> !holds("favs", "user_id", USER_ID, "kind", "brand", "item_id", "1"));
		// The row is looked up again each poll, since the list may rebind its views after the
		// reply.
		idleUntil("the heart", () -> resId(row(list, "Aurelle").findViewById(R.id.favorite_icon)) == R.drawable.big_like);
		row(list, "Aurelle").findViewById(R.id.favorite_icon).performClick();
		idleUntil("the like", () -> holds("favs", "user_id", USER_ID, "kind", "brand", "item_id", "1"));
		// Tapping the row opens the brand with its id and the category extra.
		row(list, "Aurelle").performClick();
		Intent open = shadowOf(brands).getNextStartedActivity();
		assertEquals(1, open.getIntExtra("id", 0));
		assertEquals("喜爱的大牌", open.getStringExtra("category"));
	}

	@Test
	public void S10() {
		MyFansActivity fans = fromMe(R.id.fans_layout, MyFansActivity.class);
		ListView list = list(fans, R.id.xlistview);
		idleUntil("my fans", () -> items(list) == 5);
		// wkth marks a fan already followed back and add one not yet followed; following back
		// writes friend 1004 and swaps the icon.
		assertEquals(R.drawable.wkth, resId(row(list, "阿杰").findViewById(R.id.friend_icon)));
		assertEquals(R.drawable.add, resId(row(list, "娜娜").findViewById(R.id.friend_icon)));
		row(list, "娜娜").findViewById(R.id.friend_icon).performClick();
		idleUntil("the follow back", () -> holds("follows", "user_id", USER_ID, "friend_id", "1004"));
		idleUntil("the icon", () -> resId(row(list, "娜娜").findViewById(R.id.friend_icon)) == R.drawable.wkth);
	}

	@Test
	public void S11() {
		MyFriendActivity friends = fromMe(R.id.friends_layout, MyFriendActivity.class);
		ListView list = list(friends, R.id.xlistview);
		idleUntil("the people I follow", () -> items(list) == 3);
		// The two drawables mark the two follow states the list shows; unfollowing friend 1003
		// turns that row's flag to hongx.
		assertEquals(R.drawable.hongxing_xiangxiang, resId(row(list, "阿杰").findViewById(R.id.iv_friends_beguanzhu)));
		assertEquals(R.drawable.yijust, resId(row(list, "大卫").findViewById(R.id.iv_friends_beguanzhu)));
		row(list, "大卫").findViewById(R.id.iv_friends_beguanzhu).performClick();
		idleUntil("the unfollow", () -> !holds("follows", "user_id", USER_ID, "friend_id", "1003"));
		idleUntil("the flag", () -> resId(row(list, "大卫").findViewById(R.id.iv_friends_beguanzhu)) == R.drawable.hongx);
	}

	@Test
	public void S12() {
		MyTopicActivity topics = fromMe(R.id.myself_topic_layout, MyTopicActivity.class);
		ListView list = list(topics, R.id.mine_topic_xlist);
		idleUntil("my topics", () -> textOf(list).contains("#旅行"));
		String text = textOf(list);
		assertTrue(text, text.contains("#穿搭") && text.contains("#美妆"));
		// withText finds the cell showing the tag; its parent holds the favorite_layout that
		// unfavourites it.
		View cell = withText(list, "#美妆");
		((View) cell.getParent()).findViewById(R.id.favorite_layout).performClick();
		idleUntil("the cell to go", () -> !textOf(list).contains("#美妆"));
		// Unfavouriting removes the cell and the backend's tag 2 favourite while leaving the other
		// tags in place.
		assertFalse(holds("favs", "user_id", USER_ID, "kind", "tag", "item_id", "2"));
		assertTrue(textOf(list).contains("#穿搭"));
	}

	@Test
	public void S13() {
		MyVisitActivity visits = fromMe(R.id.myself_find, MyVisitActivity.class);
		ListView list = list(visits, R.id.visit_listview);
		idleUntil("my visitors", () -> items(list) == 3);
		// friends_sns_no_friends marks a visitor not followed and friends_sns_both a mutual
		// follow; following friend 1005 switches the button to friends_sns_friends.
		assertEquals(R.drawable.friends_sns_no_friends, resId(row(list, "Coco").findViewById(R.id.friend_btn)));
		assertEquals(R.drawable.friends_sns_both, resId(row(list, "阿杰").findViewById(R.id.friend_btn)));
		row(list, "Coco").findViewById(R.id.friend_btn).performClick();
		idleUntil("the follow", () -> holds("follows", "user_id", USER_ID, "friend_id", "1005"));
		idleUntil("the button", () -> resId(row(list, "Coco").findViewById(R.id.friend_btn)) == R.drawable.friends_sns_friends);
	}

	/** Settings point at a profile with missing details. */
	@Test
	public void settingsHintAtAnIncompleteProfile() {
		// A second account, logged in by its phone number, also has details missing, so the hint
		// shows for it too.
		logIn("13800000005");
		SetUpActivity settings = start(SetUpActivity.class);
		assertEquals(View.VISIBLE, settings.findViewById(R.id.tv_info_incomplete_hint).getVisibility());
	}

	/** Without a network the screens say so and send nothing. */
	@Test
	public void offlineSaysSoAndSendsNothing() {
		logIn();
		SubscriptionActivity.friendCount = 0;
		SubscriptionActivity subscribe = start(SubscriptionActivity.class);
		ListView list = list(subscribe, R.id.subscription_list);
		idleUntil("the people to follow", () -> items(list) == 10);
		View nana = row(list, "娜娜");
		// Every network reported by the shadow connectivity service is marked disconnected, so the
		// app's connectivity checks fail.
		for (NetworkInfo network : ((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).getAllNetworkInfo())
			shadowOf(network).setConnectionStatus(NetworkInfo.State.DISCONNECTED);
		// The tap only toasts; the photo keeps the unfollowed icon and no follow reaches the
		// backend.
		nana.findViewById(R.id.photo).performClick();
		assertEquals("没有网络", ShadowToast.getTextOfLatestToast());
		assertEquals(R.drawable.news_unfollow_icon, resId(nana.findViewById(R.id.photo)));
		// Opening a list offline toasts and leaves the loading view showing after a 300 ms settle.
		LikeOfBigActivity brands = start(LikeOfBigActivity.class);
		assertEquals("网络不给力！！！", ShadowToast.getTextOfLatestToast());
		settle(300);
		assertEquals(View.VISIBLE, brands.findViewById(R.id.loading).getVisibility());
		assertFalse(holds("follows", "user_id", USER_ID, "friend_id", "1004"));
	}

	/** The settings screen, as the logged-in user reaches it from the Me tab. */
	private SetUpActivity settings() {
		// Settings open from a row on the Me tab, which needs a logged-in user.
		logIn();
		MainActivity main = main();
		tap(main, R.id.layout_tab_set);
		main.findViewById(R.id.settings_layout).performClick();
		return follow(main, SetUpActivity.class);
	}

	/** A screen the logged-in user opens from the Me tab's header, once the profile is shown. */
	private <T extends Activity> T fromMe(int rowId, Class<T> type) {
		logIn();
		MainActivity main = main();
		tap(main, R.id.layout_tab_set);
		// The profile name shows once the profile has loaded, so the header rows are filled before
		// the click.
		idleUntil("my profile", () -> textOf(main.findViewById(R.id.tab_content)).contains("爱拍照的小美"));
		main.findViewById(rowId).performClick();
		return follow(main, type);
	}

	/** The names of all rows, one a line. */
	private static String names(ListView list) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < list.getCount(); i++) {
			// A ListView only has children for rows in view, so each row is selected and a frame
			// run before it is read; the child index is the position minus the first visible
			// position, and rows without a name view are skipped.
			list.setSelection(i);
			frame();
			View row = list.getChildAt(i - list.getFirstVisiblePosition());
			if (row != null && row.findViewById(R.id.name) != null) sb.append(((TextView) row.findViewById(R.id.name)).getText()).append('\n');
		}
		return sb.toString();
	}
}
