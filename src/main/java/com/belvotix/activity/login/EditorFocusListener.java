/*
 * Focus listener put on the password field after the Done key is pressed with an empty password.
 * Each time the field gains focus, it posts EditorFocusDelayRunnable to run 100 ms later.
 */
package com.belvotix.activity.login;

import android.os.Handler;
import android.view.View;
import android.view.View.OnFocusChangeListener;

class EditorFocusListener implements OnFocusChangeListener {

	final PasswordEditorListener listener;

	EditorFocusListener(PasswordEditorListener listener) {

		this.listener = listener;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {

		if (hasFocus) {
			// new Handler() binds to the calling thread's looper, so the runnable runs on the same
			// thread that delivered the focus change.
			Handler handler = new Handler();
			handler.postDelayed(new EditorFocusDelayRunnable(this), 100);
		}
	}
}
