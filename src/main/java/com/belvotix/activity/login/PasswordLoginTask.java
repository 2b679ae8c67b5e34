/*
 * Logs in on a worker thread through PhoneNumberLoginEngine, using the global phoneNumber and
 * PasswordFragment's password. The PhoneNumberLogin result goes to the fragment's handlePhoneLogin
 * on the UI thread.
 */
package com.belvotix.activity.login;

import static com.belvotix.AppGlobals.phoneNumber;

import com.belvotix.bean.PhoneNumberLogin;
import com.belvotix.engine.PhoneNumberLoginEngine;
import com.belvotix.service.BeanFactory;
import com.belvotix.ui.base.BaseAsyncTask;
import com.belvotix.ui.base.BaseFragment;

/**
 * 手机登录输入密码
 */
class PasswordLoginTask extends BaseAsyncTask {

    final PasswordFragment passwordFragment;

    PasswordLoginTask(PasswordFragment passwordFragment, BaseFragment fragment) {
        super(fragment);
        this.passwordFragment = passwordFragment;
    }

    protected PhoneNumberLogin fetchPhoneNumberLogin(Void... params) {
        // The password is read when the worker runs, so it must be set on the fragment before
        // execution.
        return BeanFactory.createBean(PhoneNumberLoginEngine.class).getphoneNumberLogin(phoneNumber, passwordFragment.password);
    }

    protected void onPhoneNumberLogin(PhoneNumberLogin LoginInfos) {
        // The result goes through without a check, so a null from the engine reaches
        // handlePhoneLogin.
        passwordFragment.handlePhoneLogin(LoginInfos);
    }

    @Override
    protected Object doInBackground(Object... params) {
        return fetchPhoneNumberLogin((Void[]) params);
    }

    @Override
    protected void onPostExecute(Object result) {
        onPhoneNumberLogin((PhoneNumberLogin) result);
    }
}
