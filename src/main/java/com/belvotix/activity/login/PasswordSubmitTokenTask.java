/*
 * Fetches a submit token from PhoneLoginEngineImpl on a worker thread, using the global userId and
 * deviceId with PasswordFragment's signature and timestamp. The token string is then handed to
 * onSubmitToken on the UI thread.
 */
package com.belvotix.activity.login;

import static com.belvotix.AppGlobals.userId;
import static com.belvotix.AppGlobals.deviceId;

import com.belvotix.engine.impl.PhoneLoginEngineImpl;
import com.belvotix.ui.base.BaseAsyncTask;
import com.belvotix.ui.base.BaseFragment;

/**
 * 获取登陆令牌
 */
class PasswordSubmitTokenTask extends BaseAsyncTask {

    final PasswordFragment passwordFragment;

    PasswordSubmitTokenTask(PasswordFragment passwordFragment, BaseFragment fragment) {
        super(fragment);
        this.passwordFragment = passwordFragment;
    }

    protected String fetchSubmitToken(Void... params) {
        // The signature and timestamp are read at run time, and the last argument is always the
        // constant 1.
        return new PhoneLoginEngineImpl().getSubmitToken(userId, deviceId, passwordFragment.signature, passwordFragment.timestamp, 1);
    }

    protected void onSubmitToken(String token) {

    }

    @Override
    protected Object doInBackground(Object... params) {
        return fetchSubmitToken((Void[]) params);
    }

    @Override
    protected void onPostExecute(Object result) {
        onSubmitToken((String) result);
    }
}
