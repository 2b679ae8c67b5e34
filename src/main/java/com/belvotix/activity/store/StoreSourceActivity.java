/*
 * Shows a web page in a WebView under a header bar whose title comes from the intent's "titlename"
 * extra. The back control is given a StoreSourceBackListener.
 */
package com.belvotix.activity.store;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import com.belvotix.R;
import com.belvotix.activity.AddressDataActivity;

public class StoreSourceActivity extends AddressDataActivity {
	@com.lidroid.xutils.view.annotation.ViewInject(R.id.store_source_web) private WebView webView;
	@com.lidroid.xutils.view.annotation.ViewInject(R.id.headline_header_bar_title) private TextView titleView;
	@com.lidroid.xutils.view.annotation.ViewInject(R.id.headline_header_bar_back) private TextView backView;
	
	private String title;	
	
	@SuppressLint("SetJavaScriptEnabled") private void initViews() {
		Intent intent = getIntent();
		title = intent.getStringExtra("titlename");				 
		// A missing extra gives null, which setText shows as an empty title.
		titleView.setText(title);
		backView.setOnClickListener(new StoreSourceBackListener(this));
		// JavaScript, content-provider access and the built-in zoom controls are turned on before
		// loadUrl, so they already apply to the first page.
		WebSettings settings = webView.getSettings();
		settings.setAllowContentAccess(true);
		settings.setBuiltInZoomControls(true);
		settings.setJavaScriptEnabled(true);
		webView.loadUrl("http://www.baidu.com/");
	}
	
	@Override protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_store_source_details);		
		com.lidroid.xutils.ViewUtils.inject(this);		
		initViews();		
	}
	
	
}
