package com.belvotix.activity;

import com.belvotix.AppGlobals;
import com.belvotix.engine.impl.PhoneLoginEngineImpl;

/**
 * Sends the logout request using the activity's signature and timestamp, then passes the raw reply
 * to clearSession.
 */
class LogoutTask extends NetworkAsyncTask<Void, String, String> {
	final SetUpActivity activity;

	LogoutTask(SetUpActivity activity, AddressDataActivity context) {
		super(context);
		this.activity = activity;
	}

	@Override
	protected String doInBackground(Void... params) {
		// Reads the globals at run time; if the confirm listener has already reset them, the
		// default "0" id is sent.
		return new PhoneLoginEngineImpl().getUserLogout(AppGlobals.selectedCategoryId, AppGlobals.emailAddress,
				activity.signature, activity.timestamp);
	}

	@Override
	protected void onPostExecute(String value) {
		activity.clearSession(value);
	}

}
