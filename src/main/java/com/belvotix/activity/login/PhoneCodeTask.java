/*
 * Background task behind PasswordFragment's get-code button. doInBackground sends
 * AppGlobals.phoneNumber and AppGlobals.modifyVerifyCode through
 * PhoneLoginEngineImpl.getPhoneCode. onPostExecute then hands the resulting BeanPost to
 * fragment.handleResult. Both globals must be set before executeTask is called.
 */
package com.belvotix.activity.login;

import com.belvotix.AppGlobals;
import com.belvotix.bean.BeanPost;
import com.belvotix.engine.impl.PhoneLoginEngineImpl;
import com.belvotix.ui.base.BaseAsyncTask;
import com.belvotix.ui.base.BaseFragment;

class PhoneCodeTask extends BaseAsyncTask {

	final PasswordFragment fragment;

	PhoneCodeTask(PasswordFragment fragment, BaseFragment target) {
		super(target);

		this.fragment = fragment;
	}

	protected BeanPost fetchPhoneCode(Void... ignored) {

		return new PhoneLoginEngineImpl().getPhoneCode(AppGlobals.phoneNumber,
				AppGlobals.modifyVerifyCode);
	}

	protected void deliverResult(BeanPost entity) {
		// Runs from onPostExecute, so handleResult gets the result after the background work has
		// finished.
		fragment.handleResult(entity);
	}

	@Override
	protected Object doInBackground(Object... params) {
		return fetchPhoneCode((Void[]) params);
	}

	@Override
	protected void onPostExecute(Object result) {
		deliverResult((BeanPost) result);
	}

}
