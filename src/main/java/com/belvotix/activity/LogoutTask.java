/*
 * Sends the logout request in the background with the captured user id, the device id and the
 * activity's signature and timestamp. The server's reply string then goes to clearSession on the
 * UI thread.
 */
package com.belvotix.activity;

import com.belvotix.AppGlobals;
import com.belvotix.engine.impl.PhoneLoginEngineImpl;

class LogoutTask extends NetworkAsyncTask<Void, String, String> {
	final SetUpActivity activity;
	// Taken when the task is made, before the confirm listener resets the globals.
	private final String userId = AppGlobals.userId;

	LogoutTask(SetUpActivity activity, AddressDataActivity context) {
		super(context);
		this.activity = activity;
	}

	@Override
	protected String doInBackground(Void... params) {
		return new PhoneLoginEngineImpl().getUserLogout(userId, AppGlobals.deviceId,
				activity.signature, activity.timestamp);
	}

	@Override
	protected void onPostExecute(String value) {
		activity.clearSession(value);
	}

}
