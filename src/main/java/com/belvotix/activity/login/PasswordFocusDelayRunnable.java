/*
 * Runnable posted by PasswordFocusListener that toggles the soft keyboard with PasswordFragment's
 * inputMethodManager, which initView must have set first.
 */
package com.belvotix.activity.login;

import android.view.inputmethod.InputMethodManager;

class PasswordFocusDelayRunnable implements Runnable {
	final PasswordFocusListener listener;

	PasswordFocusDelayRunnable(PasswordFocusListener listener) {
		this.listener = listener;
	}

	@Override
	public void run() {
		listener.fragment.inputMethodManager.toggleSoftInput(0,
				InputMethodManager.HIDE_NOT_ALWAYS);
	}
}
