/*
 * Screen where the user enters a verification code in the modify flow started from
 * PasswordFragment's get-code button. initView relabels the shared verify-code layout, focuses the
 * code field and schedules the keyboard to appear after 200 ms. onResume starts a 30 s countdown
 * and gives the resend button a grey look; onPause cancels the countdown. Back and next hide the
 * keyboard and report the next login step by broadcasting the "com.belvotix.login" action with an
 * int "login" extra. Next advances only when the typed code matches AppGlobals.modifyVerifyCode,
 * which PasswordFragment fills before it requests the code.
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

public class ModifyVerifyCodeFragment extends BaseFragment implements OnClickListener {

	/**
	 * 重新获取验证码按钮
	 */
	@com.lidroid.xutils.view.annotation.ViewInject(R.id.resend)
	Button resendButton;

	/**
	 * 验证码
	 */
	@com.lidroid.xutils.view.annotation.ViewInject(R.id.authenticate_verifycode_input)
	EditText codeInput;

	/**
	 * Obtained in initView; both click branches use it to hide the keyboard before anything else
	 * happens.
	 */
	InputMethodManager inputMethodManager;

	private Intent intent;

	@com.lidroid.xutils.view.annotation.ViewInject(R.id.authenticate_back_button)
	private TextView passwordLabel;

	@com.lidroid.xutils.view.annotation.ViewInject(R.id.authenticate_next_button)
	private TextView nextButton;

	@com.lidroid.xutils.view.annotation.ViewInject(R.id.set_title_hint_text)
	private TextView hintText;

	private String inputCode;

	/**
	 * A new timer is created on every onResume and nulled in onPause, so at most one countdown
	 * runs while the fragment is shown.
	 */
	ModifyVerifyCodeCountDownTimer countDownTimer;

	@Override
	public View onCreateView(LayoutInflater inflater) {

		View view = View.inflate(context, R.layout.authenticate_verifycode_fragment,
				null);
		com.lidroid.xutils.ViewUtils.inject(this, view);
		return view;
	}

	@Override
	public void initView(Bundle savedInstanceState) {

		// The shared layout's back and next buttons and the hint get text specific to this flow.
		passwordLabel.setText("\u5bc6\u7801");
		nextButton.setText("\u4e0b\u4e00\u6b65");
		hintText.setText("\u6b32\u91cd\u7f6e\u5bc6\u7801\uff0c\u8bf7\u8f93\u5165\u60a8\u6536\u5230\u7684\u9a8c\u8bc1\u7801");
		inputMethodManager = (InputMethodManager) context
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		codeInput.setFocusableInTouchMode(true);
		codeInput.requestFocus();

		// 添加定时调用
		Timer timer = new Timer();
		// The task runs once, 200 ms later, on the Timer's own thread, after requestFocus has been
		// issued.
		timer.schedule(new ShowModifyVerifyCodeInputTask(this), 200);

		codeInput.setOnFocusChangeListener(new ModifyVerifyCodeFocusListener(
				this));

		nextButton.setOnClickListener(this);
		passwordLabel.setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {

		switch (view.getId()) {
		case R.id.authenticate_back_button:
			inputMethodManager.hideSoftInputFromWindow(
					codeInput.getWindowToken(), 0);
			intent = new Intent();
			intent.setAction("com.belvotix.login");
			intent.putExtra("login", 2);
			context.sendBroadcast(intent);
			break;
		case R.id.authenticate_next_button:
			inputMethodManager.hideSoftInputFromWindow(
					codeInput.getWindowToken(), 0);
			// Null means no code was ever generated for this flow, so only an error toast is
			// shown.
			if (AppGlobals.modifyVerifyCode == null) {

				Toast.makeText(context, "\u83b7\u53d6\u9a8c\u8bc1\u7801\u5931\u8d25", Toast.LENGTH_LONG).show();
			} else {

				inputCode = codeInput.getText().toString();
				// Both sides are trimmed, so " 123456 " matches "123456"; apart from that the
				// match must be exact.
				if (inputCode.trim().equals(AppGlobals.modifyVerifyCode.trim())) {

					intent = new Intent();
					intent.setAction("com.belvotix.login");
					// Step 14 is broadcast only on a match; a mismatch keeps the user here with a
					// toast.
					intent.putExtra("login", 14);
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
		// 30000 ms in total with a tick every 1000 ms, which gives 30 ticks before it finishes.
		countDownTimer = new ModifyVerifyCodeCountDownTimer(this, 30000, 1000);
		countDownTimer.start();
		resendButton.setTextColor(getResources().getColor(
				R.color.dntn_color_content));
		resendButton
				.setBackgroundResource(R.drawable.button_corn_unclick_gray_bg);
	}

	@Override
	public void onPause() {

		super.onPause();
		// onPause can run without a matching timer, so the null check avoids cancelling one that
		// does not exist.
		if (countDownTimer != null) {
			countDownTimer.cancel();
			countDownTimer = null;
		}
	}
}
