/*
 * The first focus listener on the password field. Whenever the field gains focus, it posts
 * PasswordFocusDelayRunnable to run 100 ms later; it does nothing when focus is lost.
 */
package com.belvotix.activity.login;

import android.os.Handler;
import android.view.View;
import android.view.View.OnFocusChangeListener;

class PasswordFocusListener implements OnFocusChangeListener {

	final PasswordFragment fragment;

	PasswordFocusListener(PasswordFragment fragment) {

		this.fragment = fragment;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {

		if (hasFocus) {
			Handler handler = new Handler();
			handler.postDelayed(new PasswordFocusDelayRunnable(this), 100);
		}
	}
}
