/*
 * Password login step. initView focuses the field, shows the keyboard after 200 ms, and wires the
 * login, get-code and clear buttons plus the Done key. Login stamps a time-based signature and
 * runs PasswordLoginTask, whose result reaches handlePhoneLogin. Status 0 shows the message and
 * reopens the keyboard. Any other status copies the user into AppGlobals, saves it, broadcasts
 * step 12 and picks the subscription or friend-matching page; status 1 also runs
 * PasswordSubmitTokenTask. Get-code fills AppGlobals.modifyVerifyCode before PhoneCodeTask sends
 * it.
 */
package com.belvotix.activity.login;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.belvotix.AppGlobals;
import com.belvotix.R;
import com.belvotix.activity.SubscriptionActivity;
import com.belvotix.activity.myinfo.MatchFriendActivity;
import com.belvotix.bean.BeanPost;
import com.belvotix.bean.PhoneNumberLogin;
import com.belvotix.bean.PhoneNumberLogin.phonenumberlogininfo;
import com.belvotix.db2.UserDao;
import com.belvotix.ui.base.BaseFragment;
import com.belvotix.util.AppNavigator;
import com.belvotix.util.AppUtils;
import com.belvotix.util.Digest;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Timer;

public class PasswordFragment extends BaseFragment implements OnClickListener {

	@com.lidroid.xutils.view.annotation.ViewInject(R.id.password_input_input)
	EditText passwordInput;

	@com.lidroid.xutils.view.annotation.ViewInject(R.id.public_login_button)
	private TextView loginButton;

	@com.lidroid.xutils.view.annotation.ViewInject(R.id.password_clear_button)
	private TextView clearButton;

	@com.lidroid.xutils.view.annotation.ViewInject(R.id.password_get_verifycode_button)
	private TextView getCodeButton;

	InputMethodManager inputMethodManager;

	private Intent intent;

	/**
	 * timestamp and signature are set together by buildSignature; signature is the MD5 of deviceId
	 * followed by this timestamp.
	 */
	String timestamp;
	/**
	 * Holds the latest text read from passwordInput by either the login button or the Done key.
	 */
	String password;

	String signature;

	private SharedPreferences prefs;
	private String savedId;
	/**
	 * Read once in initView from the "safymatch" preferences key "type"; it is "" when that key is
	 * unset.
	 */
	private String loginType;

	@Override
	public View onCreateView(LayoutInflater inflater) {

		View view = View.inflate(context, R.layout.password_fragment, null);
		com.lidroid.xutils.ViewUtils.inject(this, view);

		// The + "" makes the alias a String even if pushAlias is null, in which case it becomes
		// "null".
		AppGlobals.pushAlias = AppGlobals.deviceId;
		cn.jpush.android.api.JPushInterface.setAlias(context, AppGlobals.pushAlias + "", null);
		return view;
	}

	public void openSubscriptionPage() {

		// The user id serves as both key and value in the "id" preferences, marking this user as
		// seen; the id "0" is never stored.
		if (!AppGlobals.userId.equals("0")) {
			SharedPreferences.Editor editor = context.getSharedPreferences("id",
					Context.MODE_PRIVATE).edit();
			editor.putString(AppGlobals.userId,
					AppGlobals.userId);
			// commit writes synchronously and returns whether the write succeeded.
			editor.commit();
		}
		startActivity(new Intent(context, SubscriptionActivity.class));
		
		
	}

	@Override
	public void initView(Bundle savedInstanceState) {

		loginType = context.getSharedPreferences("safymatch", Context.MODE_PRIVATE)
				.getString("type", "");
		clearButton.setOnClickListener(this);
		loginButton.setOnClickListener(this);
		getCodeButton.setOnClickListener(this);
		inputMethodManager = (InputMethodManager) context
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		passwordInput.setFocusableInTouchMode(true);
		passwordInput.requestFocus();

		Timer timer = new Timer();
		// Shows the keyboard once, 200 ms after requestFocus, on the Timer's own thread.
		timer.schedule(new PasswordShowKeyboardTask(this), 200);
		passwordInput.setOnFocusChangeListener(new PasswordFocusListener(this));

		// The Done key repeats the login button's empty check and its signature-then-login order.
		passwordInput
				.setOnEditorActionListener(new PasswordEditorListener(this));
	}

	@Override
	public void onClick(View view) {

		switch (view.getId()) {
		// 密码登录
		case R.id.public_login_button:
			password = passwordInput.getText().toString();
			if (password.equals("")) {
				Toast.makeText(context, "\u8bf7\u8f93\u5165\u767b\u5f55\u5bc6\u7801", Toast.LENGTH_LONG).show();
			} else {
				// buildSignature runs first, so timestamp and signature are current whenever
				// requestPasswordLogin starts.
				buildSignature();
				if (!TextUtils.isEmpty(password)) {

					requestPasswordLogin();
				}

			}
			break;

		// 获取验证码
		case R.id.password_get_verifycode_button:
			inputMethodManager.hideSoftInputFromWindow(
					passwordInput.getWindowToken(), 0);
			// The code is generated here, then sent by PhoneCodeTask together with
			// AppGlobals.phoneNumber, and later compared by ModifyVerifyCodeFragment.
			AppGlobals.modifyVerifyCode = AppUtils
					.randomDigits(6);
			requestPhoneCode();
			break;

		// 清空输入
		case R.id.password_clear_button:
			passwordInput.setText("");
			inputMethodManager.hideSoftInputFromWindow(
					passwordInput.getWindowToken(), 0);
			intent = new Intent();
			intent.setAction("com.belvotix.login");
			intent.putExtra("login", 11);
			context.sendBroadcast(intent);
			break;
		default:
			break;
		}
	}

	/**
	 * 构建签名
	 */
	@SuppressLint("SimpleDateFormat")
	final void buildSignature() {

		Digest digest = new Digest();
		// The date and hour run together with no separator, at one-second resolution, using the
		// default time zone of the device.
		timestamp = "" + new SimpleDateFormat("yyyy-MM-ddHH:mm:ss")
				.format(new Date(System.currentTimeMillis()));

		// Hashes the device id followed directly by the timestamp, with no delimiter between them.
		signature = digest.md5(AppGlobals.deviceId + timestamp);
	}

	// 处理验证码请求结果
	void handleResult(BeanPost result) {

		// Status 0 shows the server message and stays here; any other status moves on with step
		// 13.
		if (result.status == 0) {
			Toast.makeText(context, result.message, Toast.LENGTH_LONG).show();
		} else {
			intent = new Intent();
			intent.setAction("com.belvotix.login");
			intent.putExtra("login", 13);
			context.sendBroadcast(intent);
		}
	}

	/**
	 * 验证码
	 */
	private void requestPhoneCode() {

		new PhoneCodeTask(PasswordFragment.this, PasswordFragment.this)
				.executeTask(new Void[0]);
	}

	/**
	 * 登录验证
	 */
	final void requestPasswordLogin() {

		new PasswordLoginTask(this, this).executeTask(new Void[0]);
	}

	// 处理登录结果
	void handlePhoneLogin(PhoneNumberLogin userInfo) {

		// Status 0 keeps the user on this screen: it hides and then re-shows the keyboard after
		// 200 ms and replaces the focus listener with PasswordFocusListener2.
		if (userInfo.status == 0) {
			Toast.makeText(context, userInfo.message, Toast.LENGTH_LONG).show();
			inputMethodManager.hideSoftInputFromWindow(
					passwordInput.getWindowToken(), 0);
			inputMethodManager = (InputMethodManager) context
					.getSystemService(Context.INPUT_METHOD_SERVICE);
			passwordInput.setFocusableInTouchMode(true);
			passwordInput.requestFocus();

			Timer timer = new Timer();
			timer.schedule(new ShowPasswordInputTask(this), 200);
			passwordInput.setOnFocusChangeListener(new PasswordFocusListener2(
					this));
		} else {
			inputMethodManager.hideSoftInputFromWindow(
					passwordInput.getWindowToken(), 0);
			// Any non-zero status is treated as a login, so userInfo.array must be present; status
			// 1 also triggers the fast-login task after the user is saved.
			handleUserInfo(userInfo.array);
			if (userInfo.status == 1) {
				requestFastLogin();
			}

		}
	}

	// 处理信息改变
	private void handleUserInfo(
			phonenumberlogininfo userInfo) {

		UserDao userDao = new UserDao(context);

		// Each value goes through toString(), so none of these fields may be null without throwing
		// a NullPointerException.
		AppGlobals.userId = userInfo.id.toString();
		AppGlobals.userImageUrl = userInfo.image_url.toString();
		AppGlobals.nickname = userInfo.name.toString();
		AppGlobals.userMobile = userInfo.mobile.toString();
		AppGlobals.genderCode = userInfo.sex.toString();
		AppGlobals.userDescription = userInfo.description.toString();
		AppGlobals.weiboId = userInfo.weibo_id.toString();
		AppGlobals.weiboAccessToken = userInfo.weibo_access_token.toString();
		AppGlobals.ugcSwitch = 7;
		AppGlobals.gossipSwitch = 15;
		// 添加插入操作
		userDao.insertUser();

		intent = new Intent();
		intent.setAction("com.belvotix.login");
		intent.putExtra("login", 12);
		context.sendBroadcast(intent);

		AppNavigator.sendMainBroadcast(context);

		AppNavigator.sendPublicTwoBroadcast(context);

		// 读取本地存储的ID和服务器返回的比较，若不同，进入收藏页面选择收藏
		prefs = context.getSharedPreferences("id", Context.MODE_PRIVATE);
		// A missing entry gives "", so a user id that was never stored can never equal savedId.
		savedId = prefs.getString(AppGlobals.userId, "");
		// The first login for an id opens the subscription page, and openSubscriptionPage then
		// records the id so later logins skip this step.
		if (!AppGlobals.userId.equals(savedId)) {

			// 进入收藏页面选择收藏
			openSubscriptionPage();
		}

		// 进入匹配好友页面
		if (savedId.equals(AppGlobals.userId) && !loginType.equals("1")) {

			// savedId is read before openSubscriptionPage stores the id, so a single call never
			// opens both pages; matching runs only for known users whose loginType is not "1".
			intent = new Intent(context, MatchFriendActivity.class);
			startActivity(intent);
		}
	}

	/**
	 * 快速登录
	 * */

	private void requestFastLogin() {

		new PasswordSubmitTokenTask(this, this).executeTask(new Void[0]);
	}

}
