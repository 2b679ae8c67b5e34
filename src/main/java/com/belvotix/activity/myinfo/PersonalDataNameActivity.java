/*
 * Edits the user's nickname on the act_mysettings_inputdata layout. setupViews fills the input
 * with AppGlobals.nickname and places the cursor at its end. It also computes timestamp and
 * signature once and posts NameKeyboardRunnable to run after 100 ms. Save copies the text into
 * newName and, when it is not empty, starts SubmitNameTask. Clear only empties the field.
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
import com.belvotix.util.Digest;

import java.text.SimpleDateFormat;
import java.util.Date;

public class PersonalDataNameActivity extends AddressDataActivity implements
		OnClickListener {

	@com.lidroid.xutils.view.annotation.ViewInject(R.id.master_screen_right_dragger)
	private TextView saveButton;
	@com.lidroid.xutils.view.annotation.ViewInject(R.id.mysettings_edittext_input)
	EditText nameInput;
	@com.lidroid.xutils.view.annotation.ViewInject(R.id.mysettings_edittext_clear)
	private ImageView clearButton;
	/**
	 * Holds the text as it was when save was tapped, even if the field is edited afterwards.
	 */
	String newName;
	InputMethodManager inputManager;

	/**
	 * Fixed when setupViews runs. signature is digest.md5 of userId, deviceId and timestamp,
	 * concatenated with no separator.
	 */
	String timestamp, signature;

	private void setupViews() {
		saveButton.setOnClickListener(this);
		clearButton.setOnClickListener(this);
		// name
		nameInput.setText(AppGlobals.nickname);
		nameInput.setSelection(AppGlobals.nickname.length());
		initSignature();
		inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		new Handler().postDelayed(new NameKeyboardRunnable(this), 100);
	}

	@SuppressLint("SimpleDateFormat")
	private void initSignature() {
		Digest digest = new Digest();
		timestamp = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
				.format(new Date(System.currentTimeMillis()));
		signature = digest.md5(String.valueOf(AppGlobals.userId)
				+ AppGlobals.deviceId + timestamp);
	}

	private void submitName() {
		new SubmitNameTask(this, this).executeIfOnline(new Void[0]);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.master_screen_right_dragger:
			newName = nameInput.getText().toString();
			// Only an exactly empty string is rejected, so whitespace-only names are submitted.
			// The keyboard is hidden either way.
			if (newName.equals("")) {
				Toast.makeText(PersonalDataNameActivity.this, "请输入用户名",
						Toast.LENGTH_LONG).show();
			} else {
				submitName();
			}
			inputManager.hideSoftInputFromWindow(nameInput.getWindowToken(), 0);
			break;
		case R.id.mysettings_edittext_clear:
			nameInput.setText("");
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
