/*
 * Title-less shipping address screen with two controls: return finishes it, and the add control
 * opens NewShippingAddressActivity on top of it.
 */
package com.belvotix.activity.storeinfo;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.belvotix.R;
import com.belvotix.activity.AddressDataActivity;

public class ShippingAddressActivity extends AddressDataActivity implements
		View.OnClickListener {

	@ViewInject(R.id.head_return)
	private TextView backButton;
	@ViewInject(R.id.head_right)
	private TextView addAddressButton;

	private void initViews() {
		backButton.setOnClickListener(this);
		addAddressButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.head_return:
			finish();
			break;
		case R.id.head_right:
			// An explicit intent with no extras; this screen is not finished, so leaving the form
			// comes back here.
			startActivity(new Intent(ShippingAddressActivity.this,
					NewShippingAddressActivity.class));
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 去掉自定义标题栏
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Set after requestWindowFeature, which must precede content, and before ViewUtils.inject,
		// which needs the inflated views.
		setContentView(R.layout.activity_shipping_address);
		ViewUtils.inject(this);
		initViews();
	}
}
