/*
 * Handles the keyboard Done action on PasswordFragment's password field. An empty password shows a
 * toast, refocuses the field, schedules EditorShowKeyboardTask for 200 ms and swaps in
 * EditorFocusListener. Otherwise it builds a fresh signature and then starts the password login,
 * in the same order as the login button.
 */
package com.belvotix.activity.login;

import android.content.Context;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import java.util.Timer;

class PasswordEditorListener implements TextView.OnEditorActionListener {

	final PasswordFragment fragment;

	PasswordEditorListener(PasswordFragment fragment) {

		this.fragment = fragment;
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

		// Other actions, and null-event Enter keys that arrive with a different actionId, are
		// ignored.
		if (actionId == EditorInfo.IME_ACTION_DONE) { // Press Enter

			fragment.password = fragment.passwordInput.getText().toString();
			if (fragment.password.equals("")) {
				Toast.makeText(fragment.context, "\u8bf7\u8f93\u5165\u767b\u5f55\u5bc6\u7801", Toast.LENGTH_LONG).show();
				fragment.inputMethodManager = (InputMethodManager) fragment.context
						.getSystemService(Context.INPUT_METHOD_SERVICE);
				fragment.passwordInput.setFocusableInTouchMode(true);
				fragment.passwordInput.requestFocus();

				Timer timer = new Timer();
				timer.schedule(new EditorShowKeyboardTask(this), 200);
				fragment.passwordInput
						.setOnFocusChangeListener(new EditorFocusListener(this));
			} else {
				fragment.buildSignature();
				fragment.requestPasswordLogin();
			}
		}
		// Returning false leaves the action unconsumed, so the editor's default handling still
		// runs afterwards.
		return false;
	}
}
