/*
 * Handles messages posted to SetUpActivity's handler: message 1 shows a success toast and empties
 * the image loader's memory and disk caches; any other code is ignored.
 */
package com.belvotix.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.ImageLoader;

class SetUpHandler extends Handler {
	final SetUpActivity activity;

	SetUpHandler(SetUpActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			Toast.makeText(activity, "清除成功", Toast.LENGTH_LONG).show();
			ImageLoader.getInstance().clearMemoryCache();
			ImageLoader.getInstance().clearDiskCache();
			break;
		}
	}
}
