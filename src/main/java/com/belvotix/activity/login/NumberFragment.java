/*
 * Phone-number entry step of login. The typed number is stored in AppGlobals.phoneNumber and, if
 * it is not empty, sent by PhoneNumberTask, which reports back through handleResult. Status 0 or 1
 * broadcasts step 2. Status 2 generates a six-digit code into AppGlobals.verifyCode and starts
 * PhoneCodeTask2. Status 3 shows the server's message. Back clears the field, hides the keyboard
 * and broadcasts step 3.
 */
package com.belvotix.activity.login;

import android.content.Context;
import android.content.Intent;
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
import com.belvotix.bean.BeanPost;
import com.belvotix.ui.base.BaseFragment;
import com.belvotix.util.AppUtils;

import java.util.Timer;

public class NumberFragment extends BaseFragment implements OnClickListener {

	/**
	 * 后退按钮
	 */
	@com.lidroid.xutils.view.annotation.ViewInject(R.id.phone_number_prompt_back_button)
	private TextView backButton;

	/**
	 * 提交按钮
	 */
	@com.lidroid.xutils.view.annotation.ViewInject(R.id.phone_number_submit_button)
	private TextView submitButton;

	/**
	 * 手机号输入框
	 */
	@com.lidroid.xutils.view.annotation.ViewInject(R.id.phone_number_input)
	EditText phoneInput;

	/**
	 * Reused for every broadcast; each send puts a fresh Intent in it first.
	 */
	Intent intent;

	InputMethodManager inputMethodManager;

	@Override
	public View onCreateView(LayoutInflater inflater) {

		View view = View.inflate(context, R.layout.phone_number_fragment, null);
		com.lidroid.xutils.ViewUtils.inject(this, view);
		// The listeners are attached right after injection in onCreateView, so they are in place
		// before initView runs.
		submitButton.setOnClickListener(this);
		backButton.setOnClickListener(this);
		return view;
	}

	@Override
	public void initView(Bundle savedInstanceState) {

		inputMethodManager = (InputMethodManager) context
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		phoneInput.setFocusableInTouchMode(true);
		phoneInput.requestFocus();

		Timer timer = new Timer();
		// Shows the keyboard once, 200 ms after focus is requested, on the Timer's thread.
		timer.schedule(new ShowNumberInputTask(this), 200);

		phoneInput.setOnFocusChangeListener(new NumberFocusListener(this));
	}

	@Override
	public void onClick(View view) {

		switch (view.getId()) {
		// 提交电话号码
		case R.id.phone_number_submit_button:
			inputMethodManager.hideSoftInputFromWindow(
					phoneInput.getWindowToken(), 0);
			// The global is written before the emptiness check, so an empty entry still replaces
			// the previous number.
			AppGlobals.phoneNumber = phoneInput.getText().toString();
			if (!TextUtils.isEmpty(AppGlobals.phoneNumber)) {

				submitNumber();
			}
			break;

		// 退出
		case R.id.phone_number_prompt_back_button:
			phoneInput.setText("");
			inputMethodManager.hideSoftInputFromWindow(
					phoneInput.getWindowToken(), 0);
			intent = new Intent();
			intent.setAction("com.belvotix.login");
			intent.putExtra("login", 3);
			context.sendBroadcast(intent);
			break;

		default:
			break;
		}
	}

	private void submitNumber() {

		new PhoneNumberTask(this, this).executeTask(new Void[0]);
	}

	// 处理号码提交结果
	void handleResult(BeanPost result) {

		// Any status outside 0 to 3 falls through with no feedback to the user.
		if (result.status == 0) {
			intent = new Intent();
			intent.setAction("com.belvotix.login");
			intent.putExtra("login", 2);
			context.sendBroadcast(intent);
		} else if (result.status == 1) {
			intent = new Intent();
			intent.setAction("com.belvotix.login");
			intent.putExtra("login", 2);
			context.sendBroadcast(intent);
		} else if (result.status == 2) {
			requestVerifyCode();
		} else if (result.status == 3) {
			Toast.makeText(context, result.message, Toast.LENGTH_LONG).show();
		}
	}

	// 请求验证码
	private void requestVerifyCode() {

		// The code is made on the device before the request, and VerifyCodeFragment later compares
		// the user's entry to this value.
		AppGlobals.verifyCode = AppUtils.randomDigits(6);
		new PhoneCodeTask2(this, this).executeTask(new Void[0]);
	}
}
