/*
 * Handles the reply to saving a new shipping address: a toast, then the form closes on success or
 * stays open on failure.
 */
package com.belvotix.activity.storeinfo;

import android.widget.Toast;

import com.belvotix.bean.BeanPost;
import com.belvotix.network.ResponseListener;
import com.belvotix.util.JsonUtil;

/**
 * Closes the new-address form once the server has stored the address.
 */
class NewShippingAddressResponseHandler implements ResponseListener {
	final NewShippingAddressActivity activity;

	NewShippingAddressResponseHandler(NewShippingAddressActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(String response) {
		BeanPost result = JsonUtil.fromJson(response, BeanPost.class);
		// Only status 1 counts as saved. A reply that does not parse (null) or has any other
		// status shows the failure toast.
		if (result != null && result.status == 1) {
			Toast.makeText(activity, "保存成功", Toast.LENGTH_SHORT).show();
			// The toast is shown before finish(), so it stays visible after the form closes.
			activity.finish();
		} else {
			Toast.makeText(activity, "保存失败", Toast.LENGTH_SHORT).show();
		}
	}
}
