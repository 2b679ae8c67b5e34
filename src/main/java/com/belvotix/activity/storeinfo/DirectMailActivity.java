/*
 * Screen without a title bar that shows a web page in a WebView with JavaScript enabled, plus a
 * return control that finishes the activity.
 */
package com.belvotix.activity.storeinfo;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.belvotix.R;
import com.belvotix.activity.AddressDataActivity;

public class DirectMailActivity extends AddressDataActivity implements View.OnClickListener{
	
	@ViewInject(R.id.direct_mail_return)
	private TextView backButton;
		
	@ViewInject(R.id.webview)
	private WebView webView;
	
	private void initViews() {
		webView.getSettings().setJavaScriptEnabled(true);
		webView.loadUrl("http://www.baidu.com/");

		backButton.setOnClickListener(this);
		
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()) {
		case R.id.direct_mail_return:
			finish();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 去掉自定义标题栏
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// The content view must come after requestWindowFeature, which Android accepts only before
		// content exists, and before ViewUtils.inject, which resolves the annotated view ids in
		// that content.
		setContentView(R.layout.activity_direct_mail);
		ViewUtils.inject(this);
		initViews();
	}
}
