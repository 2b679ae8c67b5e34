/*
 * New-password step with an entry field and a confirmation field. initView focuses the first field
 * and shows the keyboard after 200 ms. Confirm validates both entries in order and broadcasts step
 * 7 only when they are non-empty, equal and at least six characters long. Back broadcasts step 6.
 * The entered values go into static fields, so they outlive this fragment instance.
 */
package com.belvotix.activity.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.belvotix.R;
import com.belvotix.ui.base.BaseFragment;

import java.util.Timer;

public class SetPasswordFragment extends BaseFragment implements
		OnClickListener {

	/**
	 * 确定按钮
	 */
	@com.lidroid.xutils.view.annotation.ViewInject(R.id.set_password_confirm_button)
	private TextView confirmButton;

	/**
	 * 后退按钮
	 */
	@com.lidroid.xutils.view.annotation.ViewInject(R.id.set_password_back_button)
	private TextView backButton;

	/**
	 * 密码
	 */
	@com.lidroid.xutils.view.annotation.ViewInject(R.id.set_password_input_input)
	EditText passwordInput;

	/**
	 * 确认密码
	 */
	@com.lidroid.xutils.view.annotation.ViewInject(R.id.set_confirm_password_input)
	private EditText confirmInput;

	/**
	 * Static, so they stay readable from elsewhere in the package after this fragment is gone;
	 * they are overwritten on every confirm tap, whether the entry is valid or not.
	 */
	static String newPassword;
	static String confirmPassword;

	private Intent intent;

	InputMethodManager inputMethodManager;

	@Override
	public View onCreateView(LayoutInflater inflater) {

		View view = View.inflate(context, R.layout.set_password_fragment, null);
		com.lidroid.xutils.ViewUtils.inject(this, view);
		return view;
	}

	@Override
	public void initView(Bundle savedInstanceState) {
		inputMethodManager = (InputMethodManager) context
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		passwordInput.setFocusableInTouchMode(true);
		passwordInput.requestFocus();

		Timer timer = new Timer();
		// Shows the keyboard once, 200 ms after requestFocus, on the Timer's own thread.
		timer.schedule(new ShowSetPasswordInputTask(this), 200);

		passwordInput.setOnFocusChangeListener(new SetPasswordFocusListener(
				this));

		backButton.setOnClickListener(this);
		confirmButton.setOnClickListener(this);

		inputMethodManager = (InputMethodManager) context
				.getSystemService(Context.INPUT_METHOD_SERVICE);
	}

	@Override
	public void onClick(View view) {

		switch (view.getId()) {
		case R.id.set_password_confirm_button:
			inputMethodManager.hideSoftInputFromWindow(
					passwordInput.getWindowToken(), 0);
			submitPassword();
			break;
		case R.id.set_password_back_button:
			inputMethodManager.hideSoftInputFromWindow(
					passwordInput.getWindowToken(), 0);
			intent = new Intent();
			intent.setAction("com.belvotix.login");
			intent.putExtra("login", 6);
			context.sendBroadcast(intent);
			break;
		default:
			break;
		}

	}

	// 提交密码
	private void submitPassword() {

		// Both fields are read fresh on each tap rather than being cached between taps.
		newPassword = passwordInput.getText().toString();
		confirmPassword = confirmInput.getText().toString();

		// The checks run in order and only the first failure is shown: empty password, empty
		// confirmation, mismatch, then length.
		if (newPassword.equals("")) {
			Toast.makeText(context, "\u8bf7\u8f93\u5165\u5bc6\u7801", Toast.LENGTH_LONG).show();
		} else if (confirmPassword.equals("")) {
			Toast.makeText(context, "\u8bf7\u8f93\u5165\u786e\u5b9a\u5bc6\u7801", Toast.LENGTH_LONG).show();
		} else if (!newPassword.equals(confirmPassword)) {
			Toast.makeText(context, "\u4e24\u6b21\u5bc6\u7801\u4e0d\u540c", Toast.LENGTH_LONG).show();
		} else if (newPassword.length() < 6 || confirmPassword.length() < 6) {
			Toast.makeText(context, "\u5bc6\u7801\u592a\u77ed", Toast.LENGTH_LONG).show();
		} else {
			intent = new Intent();
			intent.setAction("com.belvotix.login");
			// Step 7 is broadcast only after every check passes.
			intent.putExtra("login", 7);
			context.sendBroadcast(intent);
		}
	}
}
