/*
 * Walks the login screen through its steps as a user does, by typing into and tapping views, and
 * checks the outcome in AppGlobals and in the server's records. enterNumber opens LoginActivity
 * and submits a number. A known number leads to the password step; a new one leads to
 * registration: SMS code, password, name and avatar. logInThroughScreens builds on enterNumber for
 * the seeded user, and pickAvatar drives the picture sheet and crop that both registration tests
 * need. Tests wait on steps through shows, which looks only in the view tree that is shown.
 */
package com.belvotix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;

import com.belvotix.activity.MainActivity;
import com.belvotix.activity.SubscriptionActivity;
import com.belvotix.activity.login.FinishActivity;
import com.belvotix.activity.login.LoginActivity;
import com.belvotix.activity.login.SafyPrivacyActivity;
import com.belvotix.util.AppUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.time.Duration;
import java.util.Map;

import backend.Backend;
import cn.jpush.android.service.PushService;

/** L: login and registration, from LoginActivity as the app opens it; J1: the push alias set at login. */
public class LoginTest extends AppTest {

	/**
	 * A number with no account, so entering it starts registration; registrationMistakes relies on
	 * it having no user afterwards either.
	 */
	private static final String NEW_MOBILE = "13800000077";

	@Test
	public void L1() {
		LoginActivity login = start(LoginActivity.class);
		assertTrue(textOf(root(login)).contains("隐私和服务条款"));
		// Quick login finishes the screen with the guest id "0".
		tap(login, R.id.ll_quick_login);
		assertTrue(login.isFinishing());
		assertEquals("0", AppGlobals.userId);
	}

	/** Back on the login screen after leaving it, each switch between its steps is handled once. */
	@Test
	public void switchHandledOnceAfterReturning() {
		ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class).setup();
		// After a full pause, stop, restart and resume, exactly one receiver for the login
		// broadcast action may be registered.
		login.pause().stop().restart().resume();
		assertEquals(1, shadowOf(app).getReceiversForIntent(new Intent("com.belvotix.login")).size());
	}

	@Test
	public void L2() {
		LoginActivity login = enterNumber(USER_MOBILE);
		idleUntil("the password screen", () -> shows(login, R.id.password_input_input));
		// Entering a known number also stores it in AppGlobals.phoneNumber.
		assertEquals(USER_MOBILE, AppGlobals.phoneNumber);
	}

	@Test
	public void L3() {
		LoginActivity login = logInThroughScreens();
		// Logging in fills the user's id, nickname and mobile in AppGlobals.
		assertEquals(USER_ID, AppGlobals.userId);
		assertEquals("小美", AppGlobals.nickname);
		assertEquals(USER_MOBILE, AppGlobals.userMobile);
		// the device's id is the push token the stand-in holds for the user
		idleUntil("the device token", () -> DEVICE_ID.equals(Backend.deviceToken(USER_ID)));
		// the first login on this device goes on to pick subscriptions
		assertEquals(SubscriptionActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void J1() {
		// The alias is static and outlives a test, so it is cleared here to show that this login
		// sets it.
		PushService.alias = null;
		logInThroughScreens();
		assertEquals(DEVICE_ID, PushService.alias);
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)    // ImageView.setImageURI decodes the picked picture
	public void L4() {
		LoginActivity login = enterNumber(NEW_MOBILE);
		idleUntil("the code screen", () -> shows(login, R.id.authenticate_verifycode_input));
		// Backend.smsCode reads the code sent to this number, which the test types back in.
		type(login, R.id.authenticate_verifycode_input, Backend.smsCode(NEW_MOBILE));
		tap(login, R.id.authenticate_next_button);
		type(login, R.id.set_password_input_input, "abcdef");
		type(login, R.id.set_confirm_password_input, "abcdef");
		tap(login, R.id.set_password_confirm_button);
		type(login, R.id.et_nick_name, "新朋友");
		pickAvatar(login);
		settle(300);    // the user looks at the picture before submitting
		tap(login, R.id.tv_finish_submit);
		idleUntil("registered", () -> login.isFinishing());
		Map<String, Object> user = Backend.userByMobile(NEW_MOBILE);
		assertEquals("新朋友", user.get("name"));
		// The picked avatar was uploaded, and the user's stored image path points at the upload.
		assertTrue(String.valueOf(user.get("image_url")).startsWith("upload/avatar"));
		// The registered user is also the one logged in now.
		assertEquals(user.get("id"), AppGlobals.userId);
	}

	/** Back from the name step to change the password: the one typed last is registered. */
	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void registersPasswordTypedLast() {
		LoginActivity login = enterNumber(NEW_MOBILE);
		idleUntil("the code screen", () -> shows(login, R.id.authenticate_verifycode_input));
		type(login, R.id.authenticate_verifycode_input, Backend.smsCode(NEW_MOBILE));
		tap(login, R.id.authenticate_next_button);
		// The first pass sets abcdef and reaches the name step. The second pass first goes back
		// from the name step and then sets ghijkl.
		for (String password : new String[] {"abcdef", "ghijkl"}) {
			if (password.equals("ghijkl")) tap(login, R.id.tv_finish_back);
			type(login, R.id.set_password_input_input, password);
			type(login, R.id.set_confirm_password_input, password);
			tap(login, R.id.set_password_confirm_button);
		}
		type(login, R.id.et_nick_name, "新朋友");
		pickAvatar(login);
		settle(300);
		tap(login, R.id.tv_finish_submit);
		idleUntil("registered", () -> login.isFinishing());
		// Logging in through the server call with each password shows that only the last one typed
		// was stored.
		assertTrue(call("user_mobile_login", "number", NEW_MOBILE, "password", "ghijkl").contains("登录成功"));
		assertFalse(call("user_mobile_login", "number", NEW_MOBILE, "password", "abcdef").contains("登录成功"));
	}

	@Test
	public void L5() {
		LoginActivity login = enterNumber(NEW_MOBILE);
		idleUntil("the code screen", () -> shows(login, R.id.authenticate_verifycode_input));
		String first = Backend.smsCode(NEW_MOBILE);
		Button resend = shown(login, R.id.resend);
		// After 20 s the button reads 9 or 10, so the countdown began near 30; the range allows
		// one tick of timing slack.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
		assertTrue(resend.getText().toString(), resend.getText().toString().matches("重新发送\\((9|10)\\)"));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
		// At 31 s the countdown is over and the button invites a new code.
		assertEquals("重新验证", resend.getText().toString());
		resend.performClick();
		// Resending replaces the stored code, so the wait ends when it differs from the first.
		idleUntil("a new code", () -> !first.equals(Backend.smsCode(NEW_MOBILE)));
		// The countdown restarts for the new code.
		assertTrue(resend.getText().toString().startsWith("重新发送("));
		type(login, R.id.authenticate_verifycode_input, Backend.smsCode(NEW_MOBILE));
		tap(login, R.id.authenticate_next_button);
		assertTrue(shows(login, R.id.set_password_input_input));
	}

	@Test
	public void L6() {
		LoginActivity login = enterNumber(USER_MOBILE);
		idleUntil("the password screen", () -> shows(login, R.id.password_input_input));
		// From the password step, asking for a code starts the reset flow for this known number.
		tap(login, R.id.password_get_verifycode_button);
		idleUntil("the reset code screen", () -> shows(login, R.id.authenticate_verifycode_input));
		assertTrue(textOf(root(login)).contains("欲重置密码"));
		type(login, R.id.authenticate_verifycode_input, Backend.smsCode(USER_MOBILE));
		tap(login, R.id.authenticate_next_button);
		type(login, R.id.et_new_password, "654321");
		type(login, R.id.et_confirm_new_password, "654321");
		tap(login, R.id.tv_password_submit);
		// After the new password is submitted the password step returns, ready to log in with it.
		idleUntil("the password screen again", () -> shows(login, R.id.password_input_input));
		type(login, R.id.password_input_input, "654321");
		tap(login, R.id.public_login_button);
		idleUntil("logged in with the new password", () -> login.isFinishing());
		assertEquals(USER_ID, AppGlobals.userId);
	}

	@Test
	public void L7() {
		// The social login reports this account id; the server links 2000001 to user 1001.
		weiboOnDevice("2000001");
		LoginActivity login = start(LoginActivity.class);
		tap(login, R.id.btn_sina_login);
		idleUntil("logged in", () -> login.isFinishing());
		assertEquals("1001", AppGlobals.userId);
		assertEquals("阿杰", AppGlobals.nickname);
		assertEquals("2000001", AppGlobals.weiboId);
	}

	@Test
	public void L8() throws Exception {
		// An id the server does not know leads to registration in FinishActivity.
		weiboOnDevice("2099999");
		LoginActivity login = start(LoginActivity.class);
		tap(login, R.id.btn_sina_login);
		idleUntil("the registration screen", () -> shadowOf(login).peekNextStartedActivity() != null);
		FinishActivity finish = follow(login, FinishActivity.class);
		EditText name = finish.findViewById(R.id.et_nick_name);
		// The name field is prefilled from the account id.
		assertEquals("SinaWeibo_2099999", name.getText().toString());
		name.setText("微博新人");
		// avatarBitmap is private, so it is read through reflection; it is set once the account
		// picture has arrived.
		java.lang.reflect.Field avatar = FinishActivity.class.getDeclaredField("avatarBitmap");
		avatar.setAccessible(true);
		idleUntil("the Weibo picture", () -> get(avatar, finish) != null);
		tap(finish, R.id.tv_finish_submit);
		idleUntil("registered", () -> finish.isFinishing());
		// Registering finishes the screen and starts the main screen.
		assertEquals(MainActivity.class.getName(), shadowOf(finish).getNextStartedActivity().getComponent().getClassName());
		assertEquals("微博新人", AppGlobals.nickname);
		// The user id is no longer the guest id "0".
		assertFalse("0".equals(AppGlobals.userId));
		assertTrue(AppGlobals.userImageUrl.startsWith("upload/avatar"));
	}

	@Test
	public void L9() throws Exception {
		LoginActivity login = start(LoginActivity.class);
		tap(login, R.id.tv_privacy);
		SafyPrivacyActivity privacy = follow(login, SafyPrivacyActivity.class);
		WebView web = privacy.findViewById(R.id.private_web_view);
		assertEquals("file:///android_asset/Privacy.html", shadowOf(web).getLastLoadedUrl());
		// The asset must exist and hold content, since the web view's load alone does not prove
		// it.
		try (InputStream in = app.getAssets().open("Privacy.html")) {
			assertTrue(in.available() > 0);
		}
		String text = textOf(root(privacy));
		// The footer has only the done button, with no cancel.
		assertTrue(text.contains("完成") && !text.contains("取消"));
		tap(privacy, R.id.public_two_done_button);
		assertTrue(privacy.isFinishing());
	}

	/** A bad number, an empty password and a wrong one are refused with a message. */
	@Test
	public void loginMistakes() {
		LoginActivity login = enterNumber("12345");
		// A badly formed number gets a message, and the number step stays so the test can retype
		// in the same field.
		idleUntil("the bad number message", () -> "手机号码格式不对".equals(ShadowToast.getTextOfLatestToast()));
		type(login, R.id.phone_number_input, USER_MOBILE);
		tap(login, R.id.phone_number_submit_button);
		idleUntil("the password screen", () -> shows(login, R.id.password_input_input));
		// An empty password is refused without a wait.
		tap(login, R.id.public_login_button);
		assertEquals("请输入登录密码", ShadowToast.getTextOfLatestToast());
		type(login, R.id.password_input_input, "000000");
		tap(login, R.id.public_login_button);
		idleUntil("the wrong password message", () -> "手机号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
		// After both refusals the user is still a guest and the screen stays open.
		assertEquals("0", AppGlobals.userId);
		assertFalse(login.isFinishing());
	}

	/** A wrong code, passwords that differ or are short, no name and no picture keep the user on the step. */
	@Test
	public void registrationMistakes() {
		LoginActivity login = enterNumber(NEW_MOBILE);
		idleUntil("the code screen", () -> shows(login, R.id.authenticate_verifycode_input));
		String code = Backend.smsCode(NEW_MOBILE);
		// Picks a code that differs from the real one: 111111 when the real code is 000000,
		// otherwise 000000.
		type(login, R.id.authenticate_verifycode_input, code.equals("000000") ? "111111" : "000000");
		tap(login, R.id.authenticate_next_button);
		assertEquals("验证码不对", ShadowToast.getTextOfLatestToast());
		type(login, R.id.authenticate_verifycode_input, code);
		tap(login, R.id.authenticate_next_button);
		// Empty passwords are refused.
		tap(login, R.id.set_password_confirm_button);
		assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
		type(login, R.id.set_password_input_input, "abcdef");
		// Passwords that differ by one letter are refused.
		type(login, R.id.set_confirm_password_input, "abcdeg");
		tap(login, R.id.set_password_confirm_button);
		assertEquals("两次密码不同", ShadowToast.getTextOfLatestToast());
		// Three letters are too short, while the six of abcdef pass.
		type(login, R.id.set_password_input_input, "abc");
		type(login, R.id.set_confirm_password_input, "abc");
		tap(login, R.id.set_password_confirm_button);
		assertEquals("密码太短", ShadowToast.getTextOfLatestToast());
		type(login, R.id.set_password_input_input, "abcdef");
		type(login, R.id.set_confirm_password_input, "abcdef");
		tap(login, R.id.set_password_confirm_button);
		tap(login, R.id.tv_finish_submit);
		assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
		type(login, R.id.et_nick_name, "新朋友");
		tap(login, R.id.tv_finish_submit);
		assertEquals("请上传头像", ShadowToast.getTextOfLatestToast());
		// Leaves time for any late request, then checks the screen is open and no user exists for
		// the number.
		settle(200);
		assertFalse(login.isFinishing());
		assertEquals(null, Backend.userByMobile(NEW_MOBILE));
	}

	/** The six-digit SMS code the app makes itself (L4, L6): digits only, 9 among them. */
	@Test
	public void smsCodeDigits() {
		boolean nine = false;
		for (int i = 0; i < 200; i++) {
			// 200 codes of 6 digits, 1200 digits in all. If each digit were uniform, the chance of
			// no 9 at all would be 0.9^1200, far too small to fail by chance.
			String code = AppUtils.randomDigits(6);
			assertTrue(code, code.matches("[0-9]{6}"));
			nine |= code.contains("9");
		}
		assertTrue(nine);
	}

	// ---- the steps as the user takes them ----

	private LoginActivity enterNumber(String mobile) {
		LoginActivity login = start(LoginActivity.class);
		// This button leads from the opening choices to the number step.
		tap(login, R.id.btn_account_login);
		type(login, R.id.phone_number_input, mobile);
		tap(login, R.id.phone_number_submit_button);
		return login;
	}

	private LoginActivity logInThroughScreens() {
		LoginActivity login = enterNumber(USER_MOBILE);
		idleUntil("the password screen", () -> shows(login, R.id.password_input_input));
		type(login, R.id.password_input_input, USER_PASSWORD);
		tap(login, R.id.public_login_button);
		idleUntil("logged in", () -> login.isFinishing());
		return login;
	}

	/** The avatar sheet, a picture from the gallery, and its crop. */
	private void pickAvatar(Activity host) {
		// The avatar area opens a sheet, and its gallery entry is chosen by its label.
		tap(host, R.id.rl_finish_avatar);
		tapSheet("从相册选取");
		// pickAndCrop answers the gallery request with a new picture in the cache and then
		// completes the crop.
		pickAndCrop(host, new Intent().setData(picture(new File(app.getCacheDir(), "gallery.png"))));
	}

	private static Object get(java.lang.reflect.Field field, Object owner) {
		try {
			return field.get(owner);
		} catch (IllegalAccessException e) {
			// Turns the checked exception into an AssertionError, so the lambda in L8 can call
			// this without a try block.
			throw new AssertionError(e);
		}
	}

	// ---- what the user sees and touches: views of the fragments shown, not of the hidden ones ----

	private static boolean shows(Activity activity, int id) {
		// True only when a view with this id is in the tree under the root; a hidden step's views
		// are not found.
		return find(root(activity), v -> v.getId() == id) != null;
	}
}
