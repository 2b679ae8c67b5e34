/*
 * Runnable posted by EditorFocusListener that toggles the soft keyboard through the
 * PasswordFragment's inputMethodManager, reached via listener.listener.fragment.
 */
package com.belvotix.activity.login;

import android.view.inputmethod.InputMethodManager;

class EditorFocusDelayRunnable implements Runnable {
	final EditorFocusListener listener;

	EditorFocusDelayRunnable(EditorFocusListener listener) {
		this.listener = listener;
	}

	@Override
	public void run() {
		listener.listener.fragment.inputMethodManager.toggleSoftInput(0,
				InputMethodManager.HIDE_NOT_ALWAYS);
	}
}
