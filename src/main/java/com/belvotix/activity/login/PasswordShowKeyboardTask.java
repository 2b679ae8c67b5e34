/*
 * TimerTask scheduled by PasswordFragment.initView 200 ms after focus is requested. It fetches the
 * InputMethodManager from the field's own context and asks it to show the keyboard for
 * passwordInput.
 */
package com.belvotix.activity.login;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import java.util.TimerTask;

class PasswordShowKeyboardTask extends TimerTask {

	final PasswordFragment fragment;

	PasswordShowKeyboardTask(PasswordFragment fragment) {

		this.fragment = fragment;
	}

	@Override
	public void run() {
		InputMethodManager inputMethodManager = (InputMethodManager) fragment.passwordInput
				.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);

		inputMethodManager.showSoftInput(fragment.passwordInput, 0);

	}

}
