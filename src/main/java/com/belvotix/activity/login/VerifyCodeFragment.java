/*
 * Code-entry step that follows phone-number submission. The field gets focus and the keyboard
 * after 200 ms. onResume starts a 30 s countdown with 1 s ticks and greys the resend button, and
 * onPause cancels the countdown. Next compares the trimmed entry with AppGlobals.verifyCode, which
 * NumberFragment generates, and broadcasts step 5 on a match; back broadcasts step 4.
 */
package com.belvotix.activity.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.belvotix.AppGlobals;
import com.belvotix.R;
import com.belvotix.ui.base.BaseFragment;

import java.util.Timer;

public class VerifyCodeFragment extends BaseFragment implements OnClickListener {

	/**
	 * 后退按钮
	 */
	@com.lidroid.xutils.view.annotation.ViewInject(R.id.authenticate_back_button)
	private TextView backButton;

	/**
	 * 重新获取验证码按钮
	 */
	@com.lidroid.xutils.view.annotation.ViewInject(R.id.resend)
	Button resendButton;

	/**
	 * 下一步按钮
	 */
	@com.lidroid.xutils.view.annotation.ViewInject(R.id.authenticate_next_button)
	private TextView nextButton;

	/**
	 * 验证码
	 */
	@com.lidroid.xutils.view.annotation.ViewInject(R.id.authenticate_verifycode_input)
	EditText codeInput;

	InputMethodManager inputMethodManager;

	private Intent intent;

	private String inputCode;

	/**
	 * Replaced on every onResume and cleared in onPause, so only one countdown is active at a
	 * time.
	 */
	VerifyCodeCountDownTimer countDownTimer;

	@Override
	public View onCreateView(LayoutInflater inflater) {

		View view = View.inflate(context, R.layout.authenticate_verifycode_fragment,
				null);
		com.lidroid.xutils.ViewUtils.inject(this, view);
		return view;
	}

	@Override
	public void initView(Bundle savedInstanceState) {

		// Only the next label is set here; the back button keeps the text from the layout.
		nextButton.setText("\u4e0b\u4e00\u6b65");
		inputMethodManager = (InputMethodManager) context
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		codeInput.setFocusableInTouchMode(true);
		codeInput.requestFocus();

		// 添加定时调用
		Timer timer = new Timer();
		// Shows the keyboard once, 200 ms later, on the Timer's own thread.
		timer.schedule(new ShowVerifyCodeInputTask(this), 200);

		codeInput.setOnFocusChangeListener(new VerifyCodeFocusListener(this));

		backButton.setOnClickListener(this);
		nextButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {

		switch (view.getId()) {
		case R.id.authenticate_back_button:
			inputMethodManager.hideSoftInputFromWindow(
					codeInput.getWindowToken(), 0);
			intent = new Intent();
			intent.setAction("com.belvotix.login");
			intent.putExtra("login", 4);
			context.sendBroadcast(intent);
			break;
		case R.id.authenticate_next_button:
			inputMethodManager.hideSoftInputFromWindow(
					codeInput.getWindowToken(), 0);
			// Null means NumberFragment never generated a code, so only an error toast appears.
			if (AppGlobals.verifyCode == null) {

				Toast.makeText(context, "\u83b7\u53d6\u9a8c\u8bc1\u7801\u5931\u8d25", Toast.LENGTH_LONG).show();
			} else {

				inputCode = codeInput.getText().toString();
				// Both sides are trimmed, so " 123456" matches "123456"; otherwise the match must
				// be exact.
				if (inputCode.trim().equals(AppGlobals.verifyCode.trim())) {

					intent = new Intent();
					intent.setAction("com.belvotix.login");
					// Step 5 is broadcast only on a match; a wrong code keeps the user here with a
					// toast.
					intent.putExtra("login", 5);
					context.sendBroadcast(intent);
				} else {

					Toast.makeText(context, "\u9a8c\u8bc1\u7801\u4e0d\u5bf9", Toast.LENGTH_LONG).show();
				}
			}
			break;
		default:
			break;
		}
	}

	@Override
	public void onResume() {

		super.onResume();
		// 30000 ms in total with a 1000 ms tick, which gives 30 ticks; it restarts from full each
		// time the fragment resumes.
		countDownTimer = new VerifyCodeCountDownTimer(this, 30000, 1000);
		countDownTimer.start();
		resendButton.setTextColor(getResources().getColor(
				R.color.dntn_color_content));
		resendButton
				.setBackgroundResource(R.drawable.button_corn_unclick_gray_bg);
	}

	@Override
	public void onPause() {

		super.onPause();
		if (countDownTimer != null) {
			countDownTimer.cancel();
			// Nulling the field lets the next onResume start a new timer, and stops a second
			// onPause from cancelling this one again.
			countDownTimer = null;
		}
	}
}
