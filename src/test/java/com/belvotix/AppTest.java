/*
 * Base class for Robolectric tests of the app's screens against an in-process Backend. Each test
 * starts with Backend reset and AppGlobals set to logged-out values, and ends by idling until the
 * backend has been quiet, so no reply spills into the next test. Subclasses open screens with
 * start and follow, find views by id or text among visible views only, and wait for results with
 * idleUntil or settle. Those two run the main looper between short sleeps because replies arrive
 * on other threads. call, holds and seed let a test read or change server state directly.
 */
package com.belvotix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.belvotix.activity.MainActivity;
import com.belvotix.bean.FriendNoticeInfos;
import com.belvotix.db2.UserDao;
import com.belvotix.ui.pullrefreshview.PullRefreshView;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.soundcloud.android.crop.CropImageActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import backend.Backend;

/**
 * What every job test shares: the backend stand-in (started once, fresh state for each test), the
 * looper idling that lets replies arrive, and starting screens as the app starts them.
 */
@RunWith(AppTest.Runner.class)
public abstract class AppTest {

	/**
	 * Robolectric, with org.apache.http from the test's class path (httpclient ahead of android-all):
	 * the few org.apache.http classes android-all keeps break httpclient's HTTPS (the Weibo friends call).
	 */
	public static class Runner extends RobolectricTestRunner {
		public Runner(Class<?> test) throws InitializationError {
			super(test);
		}

		@Override
		protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
			// Classes under this prefix are not loaded by the sandbox class loader, so the copies
			// on the test class path are used instead.
			return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
					.doNotAcquirePackage("org.apache.http.").build();
		}
	}

	/** The seeded user's id, phone number and password. */
	protected static final String USER_ID = "346033", USER_MOBILE = "13800000001", USER_PASSWORD = "123456";

	/** The device's id, which SplashActivity keeps (in AppGlobals.deviceId). */
	protected static final String DEVICE_ID = "860000000000001";

	/**
	 * The Robolectric application of the current test, set anew in startBackend.
	 */
	protected Application app;

	@Before
	public void startBackend() {
		Backend.start();
		// reset restores the seeded data, so rows an earlier test added or removed are gone.
		Backend.reset();
		app = RuntimeEnvironment.getApplication();
		// Granted up front so that code checking this permission finds it held.
		shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
		// the globals outlive a test in the sandbox: the logged-out defaults, as SplashActivity sets them
		AppGlobals.deviceId = DEVICE_ID;
		AppGlobals.userId = "0";
		AppGlobals.nickname = "";
		AppGlobals.userImageUrl = "";
		AppGlobals.ugcSwitch = 7;
		AppGlobals.gossipSwitch = 15;
		AppGlobals.homeSwitch = 1;
		AppGlobals.genderCode = "0";
		AppGlobals.weiboId = "";
		AppGlobals.currentCity = "0";
		AppGlobals.userBackImageUrl = "";
		AppGlobals.friendNoticeInfos = new FriendNoticeInfos();
		AppGlobals.scrollOffset = 0;
	}

	/** The replies under way arrive in this test, not in the next: the stand-in is quiet for 100 ms. */
	@After
	public void letRepliesArrive() {
		// Waits at most 5 s. Each poll that finds Backend busy restarts the 100 ms quiet window.
		// For example, if a reply is still under way at 40 ms, quietSince moves to that poll and
		// the method returns about 100 ms later.
		long quietSince = System.currentTimeMillis(), end = quietSince + 5000;
		while (System.currentTimeMillis() < end && System.currentTimeMillis() - quietSince < 100) {
			if (!Backend.idle()) quietSince = System.currentTimeMillis();
			// settle also drains the main looper, so callbacks of replies delivered meanwhile run
			// here.
			settle(10);
		}
	}

	/** Logs the seeded user 346033 in, storing him as PasswordFragment does after user_mobile_login. */
	protected void logIn() {
		logIn(USER_MOBILE);
	}

	/** Logs the seeded user with this mobile in, the same way. */
	protected void logIn(String mobile) {
		Map<String, Object> user = Backend.userByMobile(mobile);
		// String.valueOf turns a missing field into the text "null", not an empty string.
		AppGlobals.userId = String.valueOf(user.get("id"));
		AppGlobals.userImageUrl = String.valueOf(user.get("image_url"));
		AppGlobals.nickname = String.valueOf(user.get("name"));
		AppGlobals.userMobile = mobile;
		AppGlobals.weiboId = String.valueOf(user.get("weibo_id"));
		AppGlobals.weiboAccessToken = String.valueOf(user.get("weibo_access_token"));
		AppGlobals.genderCode = String.valueOf(user.get("sex"));
		AppGlobals.userDescription = String.valueOf(user.get("description"));
		new UserDao(app).insertUser();
	}

	/** The Weibo client on the device is signed in to this account (the sign-in stand-in authorises it). */
	protected void weiboOnDevice(String weiboId) {
		shadowOf(AccountManager.get(app)).addAccount(new Account(weiboId, "com.sina.weibo"));
	}

	/** Runs the main looper until the condition holds (replies arrive on other threads), or fails. */
	protected static void idleUntil(String what, BooleanSupplier condition) {
		// Polls every 10 ms for up to 10 s. idle() runs the queued main-looper work before the
		// condition is checked, so a condition met by the last callback is seen before the timeout
		// can fail.
		long end = System.currentTimeMillis() + 10000;
		while (true) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean()) return;
			if (System.currentTimeMillis() > end) fail("timed out waiting for " + what);
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				// Converted to an AssertionError so the test stops rather than carrying on with
				// work left queued.
				throw new AssertionError(e);
			}
		}
	}

	/** Lets the background work that is under way finish, without a condition to wait for. */
	protected static void settle(long millis) {
		// With millis 0 the loop never runs and only the final idle() executes; tap relies on this
		// to run the work a click posts.
		long end = System.currentTimeMillis() + millis;
		while (System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idle();
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
		// One last idle, so that work posted during the final sleep is not left queued.
		shadowOf(Looper.getMainLooper()).idle();
	}

	protected static <T extends Activity> T start(Class<T> type, Intent intent) {
		// setup() takes the activity through create, start, postCreate, resume and visible, so its
		// views exist and are laid out on return.
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	protected <T extends Activity> T start(Class<T> type) {
		return start(type, new Intent(app, type));
	}

	/** The screen the given one started next, started with its Intent, as Android would. */
	@SuppressWarnings("unchecked")
	protected static <T extends Activity> T follow(Activity from, Class<T> expected) {
		// Taking the next started Intent removes it from the shadow's queue, so a second follow
		// sees the one after it.
		Intent next = shadowOf(from).getNextStartedActivity();
		assertNotNull("nothing was started", next);
		assertEquals(expected.getName(), next.getComponent().getClassName());
		return start(expected, next);
	}

	/** All the text a view tree shows, one line a TextView. */
	protected static String textOf(View view) {
		StringBuilder sb = new StringBuilder();
		collect(view, sb);
		return sb.toString();
	}

	private static void collect(View view, StringBuilder sb) {
		// A hidden view is skipped together with its whole subtree, so the text of hidden tabs and
		// fragments is left out.
		if (view.getVisibility() != View.VISIBLE) return;
		// Empty TextViews add no line; for example, a row with a name and an empty subtitle gives
		// just "name\n".
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			sb.append(((TextView) view).getText()).append('\n');
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), sb);
		}
	}

	/** MainActivity as SplashActivity opens it in a fresh process, for a user who has seen the first-use guide. */
	protected MainActivity main() {
		// commit() rather than apply(), so the value is written before MainActivity starts.
		app.getSharedPreferences("safytype", 0).edit().putString("type", "1").commit();
		// Reset because AppGlobals outlives a test, so a count left by an earlier test does not
		// carry over.
		AppGlobals.noticeCount = 0;
		return start(MainActivity.class);
	}

	/** Forgets the screens this one has started so far (the first-use guides and the like, not under test). */
	protected static void drain(Activity screen) {
		while (shadowOf(screen).getNextStartedActivity() != null) ;
	}

	/** The view tree of a screen. */
	protected static View root(Activity activity) {
		return activity.getWindow().getDecorView();
	}

	/** The view tree of a dialog. */
	protected static View root(Dialog dialog) {
		return dialog.getWindow().getDecorView();
	}

	/** The text a TextView of the screen shows. */
	protected static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/** The first view of the tree that passes the test, among those shown (not the hidden fragments' views). */
	protected static View find(View view, Predicate<View> test) {
		// A hidden view ends the search along its branch even if a child would pass. The search is
		// depth-first in child order, so the first match in that order wins.
		if (view.getVisibility() != View.VISIBLE) return null;
		if (test.test(view)) return view;
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			View found = find(((ViewGroup) view).getChildAt(i), test);
			if (found != null) return found;
		}
		return null;
	}

	/** The view of the screen with this id that is shown, or a failure. */
	@SuppressWarnings("unchecked")
	protected static <T extends View> T shown(Activity activity, int id) {
		View view = find(root(activity), v -> v.getId() == id);
		// getResourceEntryName puts the id's name, not its number, into the failure message.
		assertNotNull("not shown: " + activity.getResources().getResourceEntryName(id), view);
		return (T) view;
	}

	/** The shown view of the tree that shows exactly this text, or null. */
	protected static TextView withText(View root, String text) {
		return (TextView) find(root, v -> v instanceof TextView && text.equals(((TextView) v).getText().toString()));
	}

	/** Taps the shown view of the screen with this id. */
	protected static void tap(Activity activity, int id) {
		shown(activity, id).performClick();
		// settle(0) runs the main looper once, so work posted by the click has run by the time tap
		// returns.
		settle(0);
	}

	/** Taps the view of the tree that shows exactly this text. */
	protected static void tap(View root, String text) {
		TextView view = withText(root, text);
		assertNotNull("no view shows " + text, view);
		view.performClick();
		settle(0);
	}

	/** Taps the item of the dialog shown last (a sheet's row, a question's button) that shows exactly this text. */
	protected static void tapSheet(String item) {
		tap(root(ShadowDialog.getLatestDialog()), item);
	}

	/** Types the text into the shown EditText of the screen with this id. */
	protected static void type(Activity activity, int id, String text) {
		((EditText) shown(activity, id)).setText(text);
	}

	/** A finger drawn across the view from one fraction of its width to another, at half its height. */
	protected static void swipe(View view, float from, float to) {
		float y = view.getHeight() / 2f;
		long down = SystemClock.uptimeMillis();
		// The three events share one down time, with a move 100 ms later and an up 200 ms later,
		// at a fixed y. For example, going from 0.9 to 0.1 on a 1080 px wide view moves x from 972
		// to 108.
		view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, view.getWidth() * from, y, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(down, down + 100, MotionEvent.ACTION_MOVE, view.getWidth() * to, y, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(down, down + 200, MotionEvent.ACTION_UP, view.getWidth() * to, y, 0));
	}

	/** A finger drawn down (or up) the middle of the view from one height to another, and let go. */
	protected static void drag(View view, float fromY, float toY) {
		long t = SystemClock.uptimeMillis();
		float x = view.getWidth() / 2f;
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, fromY, 0));
		for (int i = 1; i <= 10; i++) {
			// Ten evenly spaced moves, 10 ms apart. From 10 to 900, each step adds 89 px.
			view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, fromY + (toY - fromY) * i / 10, 0));
		}
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x, toY, 0));
	}

	/** A finger pulls the list down from its top and lets go. */
	protected static void pullDown(View view) {
		drag(view, 10, 900);
	}

	/** The ListView of the screen's pull-to-refresh view (or plain ListView) with this id. */
	@SuppressWarnings("unchecked")
	protected static ListView list(Activity activity, int id) {
		View view = activity.findViewById(id);
		// A PullRefreshView is unwrapped to its inner ListView; any other view is cast straight to
		// ListView.
		return view instanceof PullRefreshView ? ((PullRefreshView<ListView>) view).getRefreshableView() : (ListView) view;
	}

	/** The rows the list's adapter holds, without its headers and footers (placeholder rows count as one). */
	protected static int items(ListView list) {
		// getCount counts header and footer views, so they are taken off. For example, one header,
		// 24 rows and one footer give 26 − 2 = 24.
		return list.getAdapter() == null ? 0 : list.getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
	}

	/** The row showing this text, scrolled into view as the user would. */
	protected static View row(ListView list, String text) {
		for (int i = 0; i < list.getCount(); i++) {
			// setSelection scrolls row i towards the top, and frame() lays the list out. i −
			// getFirstVisiblePosition() maps the position to a child index, which gives null when
			// the row is not laid out.
			list.setSelection(i);
			frame();
			View row = list.getChildAt(i - list.getFirstVisiblePosition());
			if (row != null && textOf(row).contains(text)) return row;
		}
		throw new AssertionError("no row shows " + text);
	}

	/** All the rows' text, as the list's adapter makes them. */
	protected static String rows(ListView list) {
		StringBuilder sb = new StringBuilder();
		// getView is called with no recycled view, so every row is built fresh, including rows
		// that are off screen.
		for (int i = 0; i < items(list); i++) sb.append(textOf(list.getAdapter().getView(i, null, list)));
		return sb.toString();
	}

	/** The last row's text, as the list's adapter makes it. */
	protected static String lastRow(ListView list) {
		return textOf(list.getAdapter().getView(items(list) - 1, null, list));
	}

	/** The numbers n of the rows' "第n条" (comments, replies) in the order shown, with spaces between. */
	protected static String numbers(ListView list) {
		// Searches the text of all rows together, so rows showing "第3条" and then "第2条" give "3 2".
		Matcher m = Pattern.compile("第(\\d+)条").matcher(rows(list));
		StringBuilder sb = new StringBuilder();
		while (m.find()) sb.append(sb.length() > 0 ? " " : "").append(m.group(1));
		return sb.toString();
	}

	/** The numbers from this one down to 1, with spaces between. */
	protected static String countdown(int from) {
		StringBuilder sb = new StringBuilder();
		// countdown(3) gives "3 2 1", the same form numbers() produces, so the two results can be
		// compared with assertEquals.
		for (int i = from; i > 0; i--) sb.append(i).append(i > 1 ? " " : "");
		return sb.toString();
	}

	/** Scrolls to the last row and lets the list come to rest there, as a fling would (it loads the next page). */
	protected static void scrollToEnd(ListView list) {
		// Selects the last row before the footers. The loop then scrolls by half the list height,
		// at most ten times, until the final position is laid out as well.
		list.setSelection(list.getCount() - 1 - list.getFooterViewsCount());
		frame();
		for (int i = 0; i < 10 && list.getLastVisiblePosition() < list.getCount() - 1; i++) {
			list.scrollListBy(list.getHeight() / 2);
			frame();
		}
		// The listener is taken from the shadow because AbsListView has no public getter for it.
		// It is then sent the idle state directly.
		shadowOf(list).getOnScrollListener().onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
	}

	/** Lets the next frame be drawn (layout after a scroll). */
	protected static void frame() {
		// idleFor advances the looper clock by 20 ms and runs everything due by then, including
		// delayed layout work.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
	}

	/** The drawable resource the view's background was made from. */
	protected static int resId(View view) {
		return resId(view.getBackground());
	}

	/** The drawable resource the drawable was made from (-1: a picture from elsewhere). */
	protected static int resId(Drawable drawable) {
		// The shadow records the resource id a drawable was inflated from.
		return shadowOf(drawable).getCreatedFromResId();
	}

	/** The drawable resource of the first ImageView among the view's children (a SafyButton's icon, a row's check). */
	protected static int icon(View view) {
		ViewGroup group = (ViewGroup) view;
		for (int i = 0; i < group.getChildCount(); i++) {
			// Only direct children are examined; the method returns 0 when none of them is an
			// ImageView.
			if (group.getChildAt(i) instanceof ImageView) return resId(((ImageView) group.getChildAt(i)).getDrawable());
		}
		return 0;
	}

	/** A picture in this file (the gallery's, or the one the camera writes): 800 x 600, grey, with a red square in its middle. */
	protected static Uri picture(File file) {
		Bitmap bitmap = Bitmap.createBitmap(800, 600, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		canvas.drawColor(Color.GRAY);
		// The clip is 600 × 600, centred in the 800 × 600 bitmap, so the red area is the middle
		// square with grey bars 100 px wide on its left and right.
		canvas.clipRect(100, 0, 700, 600);
		canvas.drawColor(Color.RED);
		try (FileOutputStream out = new FileOutputStream(file)) {
			// The quality of 100 is ignored for PNG, which is lossless.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		} catch (IOException e) {
			throw new AssertionError(e);
		}
		return Uri.fromFile(file);
	}

	/** Answers the picker (album or camera) the screen started, then crops as CropImageActivity does; the cropped picture. */
	protected static Uri pickAndCrop(Activity screen, Intent answer) {
		// The first intent started for a result is the picker. Answering it makes the screen start
		// the crop request, which is taken next.
		shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivityForResult().intent, Activity.RESULT_OK, answer);
		Intent request = shadowOf(screen).getNextStartedActivityForResult().intent;
		assertEquals(CropImageActivity.class.getName(), request.getComponent().getClassName());
		// The crop screen runs within the test, and its result is handed back to the screen by
		// hand, completing the round trip.
		CropImageActivity cropper = start(CropImageActivity.class, request);
		tap(root(cropper), "完成");
		assertEquals(Activity.RESULT_OK, shadowOf(cropper).getResultCode());
		shadowOf(screen).receiveResult(request, Activity.RESULT_OK, shadowOf(cropper).getResultIntent());
		return shadowOf(cropper).getResultIntent().getParcelableExtra(MediaStore.EXTRA_OUTPUT);
	}

	/** The share sheet of a feed row's share button: its last cell (删除 or 举报) and 确定 in the question that follows. */
	protected static void lastShareCell(View share, String label) {
		// Cleared so that the toast waited for below belongs to this action and not an earlier
		// one.
		ShadowToast.reset();
		share.performClick();
		GridView grid = (GridView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_share_gridview);
		// The wait lets the grid lay out its cells before cell 5, the sixth, is read.
		settle(20);
		assertEquals(label + "\n", textOf(grid.getChildAt(5)));
		// Position and id are both 5, the cell index.
		grid.performItemClick(grid.getChildAt(5), 5, 5);
		// Advances looper time by 300 ms so that delayed work, such as the question dialog
		// appearing, runs.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
		View question = root(ShadowDialog.getLatestDialog());
		assertTrue(textOf(question).startsWith("确定" + label + "此照片?"));
		tap(question, "确定");
		idleUntil(label, () -> (label + "成功").equals(ShadowToast.getTextOfLatestToast()));
	}

	/** The slide of the store tab's banner that the user sees. */
	protected static View shownSlide(Activity main) {
		ViewGroup pager = (ViewGroup) ((ViewGroup) main.findViewById(R.id.indicator_shop_layout)).getChildAt(0);
		idleUntil("the banner", () -> pager.getChildCount() > 0);
		View page = null;
		for (int i = 0; i < pager.getChildCount(); i++) {
			// The slide shown is the child whose left edge equals the pager's horizontal scroll.
			// If several match, the last one is kept; if none does, the result is null.
			if (pager.getChildAt(i).getLeft() == pager.getScrollX()) page = pager.getChildAt(i);
		}
		return page;
	}

	/** Calls the stand-in as another client would (another user acting, or a look at its state). */
	protected static String call(String endpoint, String... kv) {
		StringBuilder q = new StringBuilder();
		try {
			// Arguments come in key/value pairs, and an odd last key is dropped. Only values are
			// URL-encoded; for example, ("user_id", "1003", "brand_id", "1") gives
			// user_id=1003&brand_id=1.
			for (int i = 0; i + 1 < kv.length; i += 2)
				q.append(q.length() == 0 ? "" : "&").append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1], "UTF-8"));
			try (InputStream in = new URL("http://api.backend.example/api_v340/" + endpoint + ".php?" + q).openStream()) {
				return new String(in.readAllBytes(), StandardCharsets.UTF_8);
			}
		} catch (IOException e) {
			throw new AssertionError(e);
		}
	}

	/** Whether the stand-in holds a row of this table with these field values. */
	@SuppressWarnings("unchecked")
	protected static boolean holds(String table, String... kv) {
		// Gson reads the rows into maps whose numbers are Doubles, so a numeric field never equals
		// the string it is compared with. Only fields stored as strings can match.
		for (Map<String, Object> row : (List<Map<String, Object>>) new Gson().fromJson(Backend.rows(table), List.class)) {
			boolean all = true;
			// With no pairs, all stays true and the first row matches, so holds is then true for
			// any non-empty table.
			for (int i = 0; i + 1 < kv.length; i += 2) all &= kv[i + 1].equals(row.get(kv[i]));
			if (all) return true;
		}
		return false;
	}

	/** Loads the stand-in with its seed changed so. */
	protected static void seed(Consumer<JsonObject> change) throws IOException {
		// The path is relative to the directory the tests run in.
		JsonObject seed = JsonParser.parseString(new String(Files.readAllBytes(Paths.get("stubs/backend/seed.json")), StandardCharsets.UTF_8)).getAsJsonObject();
		change.accept(seed);
		Path file = Files.createTempFile("seed", ".json");
		Files.write(file, seed.toString().getBytes(StandardCharsets.UTF_8));
		// The property is set only for this reset and is cleared in finally, so the next test's
		// reset in startBackend loads the usual seed.
		System.setProperty("backend.seed", file.toString());
		try {
			Backend.reset();
		} finally {
			System.clearProperty("backend.seed");
		}
	}

	/** Loads the stand-in with its seed plus one more row (in seed.json's form, it may repeat) of a table. */
	protected static void seedMore(String table, String row) throws IOException {
		// The row is appended to the named table's array. For an unknown table, getAsJsonArray
		// gives null and add then throws.
		seed(seed -> seed.getAsJsonArray(table).add(JsonParser.parseString(row)));
	}

	/** A content provider of the phone (contacts, SIM) that a test sets up: it answers its queries and takes no changes. */
	public abstract static class Provider extends ContentProvider {
		@Override
		public boolean onCreate() {
			// Returning true marks the provider as loaded.
			return true;
		}

		@Override
		public String getType(Uri uri) {
			return null;
		}

		@Override
		public Uri insert(Uri uri, ContentValues values) {
			return null;
		}

		@Override
		public int delete(Uri uri, String selection, String[] args) {
			return 0;
		}

		@Override
		public int update(Uri uri, ContentValues values, String selection, String[] args) {
			return 0;
		}
	}
}
