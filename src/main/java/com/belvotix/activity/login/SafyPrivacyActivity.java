/*
 * Shows the bundled Privacy.html asset in a WebView with JavaScript enabled. The boolean extra
 * "flag" decides which header button is visible: true shows only cancel, false only done, and
 * either one just finishes the activity. onCreate removes the title bar before setContentView and
 * injects the views before setupViews uses them.
 */
package com.belvotix.activity.login;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import com.belvotix.R;
import com.belvotix.activity.AddressDataActivity;

public class SafyPrivacyActivity extends AddressDataActivity implements
		OnClickListener {

	@com.lidroid.xutils.view.annotation.ViewInject(R.id.public_two_done_button)
	private TextView doneButton;

	@com.lidroid.xutils.view.annotation.ViewInject(R.id.private_web_view)
	private WebView webView;

	@com.lidroid.xutils.view.annotation.ViewInject(R.id.public_two_cancel_button)
	private TextView cancelButton;

	private void setupViews() {

		// getExtras returns null when the starting Intent carries no extras, so callers must
		// always supply the "flag" extra; if the key itself is missing, it reads as false.
		Bundle bundle = getIntent().getExtras();
		boolean isDetailStart = bundle.getBoolean("flag");
		if (isDetailStart) {

			doneButton.setVisibility(View.GONE);
			cancelButton.setVisibility(View.VISIBLE);
		} else {

			doneButton.setVisibility(View.VISIBLE);
			cancelButton.setVisibility(View.GONE);
		}

		doneButton.setOnClickListener(this);
		cancelButton.setOnClickListener(this);

		doneButton.setText("\u5b8c\u6210");
		cancelButton.setText("\u53d6\u6d88");

		// 启用支持javascript
		WebSettings settings = webView.getSettings();
		// Enabled before loadUrl so the page's scripts can run from the first load.
		settings.setJavaScriptEnabled(true);

		// 加载本地网页文件
		webView.loadUrl("file:///android_asset/Privacy.html");
	}

	@Override
	public void onClick(View view) {

		switch (view.getId()) {
		case R.id.public_two_done_button:
			finish();
			break;

		case R.id.public_two_cancel_button:
			finish();
			break;
		default:
			break;
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		// requestWindowFeature must come before setContentView, or Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.safy_privacy_activity);
		com.lidroid.xutils.ViewUtils.inject(this);

		setupViews();

	}
}
