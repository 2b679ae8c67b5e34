/*
 * Shows a short toast; like any toast it needs a thread with a Looper, usually the main thread.
 */
package com.belvotix.util;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {

	public static void showToast(Context context, String info) {
		Toast.makeText(context, info, Toast.LENGTH_SHORT).show();
	}
}
