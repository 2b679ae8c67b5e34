package com.belvotix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belvotix.bean.FriendNoticeInfos;
import com.belvotix.db2.UserDao;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

import java.util.Map;
import java.util.function.BooleanSupplier;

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
			return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
					.doNotAcquirePackage("org.apache.http.").build();
		}
	}

	/** The seeded user's id, phone number and password. */
	protected static final String USER_ID = "346033", USER_MOBILE = "13800000001", USER_PASSWORD = "123456";

	protected Application app;

	@Before
	public void startBackend() {
		Backend.start();
		Backend.reset();
		app = RuntimeEnvironment.getApplication();
		shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
		// the globals outlive a test in the sandbox: the logged-out defaults, as SplashActivity sets them
		AppGlobals.selectedCategoryId = "0";
		AppGlobals.nickname = "";
		AppGlobals.searchKeyword = "";
		AppGlobals.pageSize = 7;
		AppGlobals.maxItems = 15;
		AppGlobals.sortOrder = 1;
		AppGlobals.genderCode = "0";
		AppGlobals.birthday = "";
		AppGlobals.unreadCount = "0";
		AppGlobals.friendNoticeInfos = new FriendNoticeInfos();
		AppGlobals.scrollOffset = 0;
	}

	/** The replies under way arrive in this test, not in the next: the stand-in is quiet for 100 ms. */
	@After
	public void letRepliesArrive() {
		long quietSince = System.currentTimeMillis(), end = quietSince + 5000;
		while (System.currentTimeMillis() < end && System.currentTimeMillis() - quietSince < 100) {
			if (!Backend.idle()) quietSince = System.currentTimeMillis();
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
		AppGlobals.selectedCategoryId = String.valueOf(user.get("id"));
		AppGlobals.searchKeyword = String.valueOf(user.get("image_url"));
		AppGlobals.nickname = String.valueOf(user.get("name"));
		AppGlobals.signature = mobile;
		AppGlobals.birthday = String.valueOf(user.get("weibo_id"));
		AppGlobals.locationName = String.valueOf(user.get("weibo_access_token"));
		AppGlobals.genderCode = String.valueOf(user.get("sex"));
		AppGlobals.phoneNumber = String.valueOf(user.get("description"));
		AppGlobals.avatarPath = String.valueOf(user.get("back_image_url"));
		AppGlobals.unreadCount = String.valueOf(user.get("current_city"));
		UserDao users = new UserDao(app);
		users.clearUsers();
		users.insertUser();
	}

	/** The Weibo client on the device is signed in to this account (the sign-in stand-in authorises it). */
	protected void weiboOnDevice(String weiboId) {
		shadowOf(AccountManager.get(app)).addAccount(new Account(weiboId, "com.sina.weibo"));
	}

	/** Runs the main looper until the condition holds (replies arrive on other threads), or fails. */
	protected static void idleUntil(String what, BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 10000;
		while (true) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean()) return;
			if (System.currentTimeMillis() > end) fail("timed out waiting for " + what);
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
	}

	/** Lets the background work that is under way finish, without a condition to wait for. */
	protected static void settle(long millis) {
		long end = System.currentTimeMillis() + millis;
		while (System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idle();
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
		shadowOf(Looper.getMainLooper()).idle();
	}

	protected static <T extends Activity> T start(Class<T> type, Intent intent) {
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	protected <T extends Activity> T start(Class<T> type) {
		return start(type, new Intent(app, type));
	}

	/** The screen the given one started next, started with its Intent, as Android would. */
	@SuppressWarnings("unchecked")
	protected static <T extends Activity> T follow(Activity from, Class<T> expected) {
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
		if (view.getVisibility() != View.VISIBLE) return;
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			sb.append(((TextView) view).getText()).append('\n');
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), sb);
		}
	}
}
