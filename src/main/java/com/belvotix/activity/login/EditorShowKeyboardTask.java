/*
 * TimerTask scheduled 200 ms after an empty Done submit. It gets the InputMethodManager from the
 * password field's own context and asks it to show the keyboard for that field.
 */
package com.belvotix.activity.login;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import java.util.TimerTask;

class EditorShowKeyboardTask extends TimerTask {

	final PasswordEditorListener listener;

	EditorShowKeyboardTask(PasswordEditorListener listener) {
		this.listener = listener;
	}

	@Override
	public void run() {
		InputMethodManager inputMethodManager = (InputMethodManager) listener.fragment.passwordInput
				.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);

		inputMethodManager.showSoftInput(listener.fragment.passwordInput, 0);

	}

}
