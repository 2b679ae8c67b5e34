/*
 * Edits the user's profile description. setupViews fills the input with
 * AppGlobals.userDescription, wires save and clear, and posts DescribeKeyboardRunnable to run
 * after 100 ms. Save copies the text into newDescription and starts SubmitDescribeTask.
 * handleSaveResult then applies it locally.
 */
package com.belvotix.activity.myinfo;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.belvotix.AppGlobals;
import com.belvotix.R;
import com.belvotix.activity.AddressDataActivity;
import com.belvotix.bean.BeanPost;
import com.belvotix.db2.UserDao;
import com.belvotix.util.Digest;

import java.text.SimpleDateFormat;
import java.util.Date;

public class PersonalDataDescribeActivity extends AddressDataActivity implements
		OnClickListener {

	@com.lidroid.xutils.view.annotation.ViewInject(R.id.master_screen_right_dragger)
	private TextView saveButton;
	@com.lidroid.xutils.view.annotation.ViewInject(R.id.page_title)
	private TextView titleView;
	@com.lidroid.xutils.view.annotation.ViewInject(R.id.mysettings_edittext_input)
	EditText inputEditText;
	@com.lidroid.xutils.view.annotation.ViewInject(R.id.mysettings_edittext_clear)
	private ImageView clearButton;
	InputMethodManager inputManager;

	/**
	 * Text copied when save is tapped. handleSaveResult stores this value, not whatever the field
	 * holds when the response arrives.
	 */
	String newDescription;
	/**
	 * Computed once in setupViews, so both reflect when the screen opened, not when save is
	 * tapped.
	 */
	String timestamp, signature;

	/**
	 * Only a non-null post with a nonzero status updates AppGlobals, calls updateProfile and
	 * closes the screen. Otherwise the screen stays open and nothing local changes. The global is
	 * assigned before updateProfile, which takes no arguments.
	 */
	final void handleSaveResult(BeanPost post) {
		if (post != null && post.status != 0) {
			// change local
			UserDao dao = new UserDao(this);
			AppGlobals.userDescription = newDescription;
			dao.updateProfile();
			finish();
		}
	}

	private void setupViews() {
		inputEditText.setText(AppGlobals.userDescription);
		inputEditText.setSelection(AppGlobals.userDescription.length());

		saveButton.setOnClickListener(this);
		clearButton.setOnClickListener(this);
		titleView.setText("个人描述");
		inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		initSignature();
		new Handler().postDelayed(new DescribeKeyboardRunnable(this), 100);
	}

	@SuppressLint("SimpleDateFormat")
	private void initSignature() {
		Digest digest = new Digest();
		timestamp = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
				.format(new Date(System.currentTimeMillis()));
		signature = digest.md5(String.valueOf(AppGlobals.userId)
				+ AppGlobals.deviceId + timestamp);
	}

	private void submitDescription() {
		new SubmitDescribeTask(this, this).executeIfOnline(new Void[0]);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.master_screen_right_dragger:
			newDescription = inputEditText.getText().toString();
			// Only an exactly empty string is rejected, so whitespace-only text is submitted. The
			// keyboard is hidden in both cases.
			if (newDescription.equals("")) {
				Toast.makeText(PersonalDataDescribeActivity.this, "请输入用户简介",
						Toast.LENGTH_LONG).show();
			} else {
				submitDescription();
			}
			inputManager.hideSoftInputFromWindow(inputEditText.getWindowToken(),
					0);
			break;
		case R.id.mysettings_edittext_clear:
			inputEditText.setText("");
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.act_mysettings_inputdata);

		com.lidroid.xutils.ViewUtils.inject(this);

		setupViews();
	}

}
