/*
 * Runs PhoneNumberLoginEngine.loginPhonefinish on a worker thread with FinishFragment's fields and
 * the global phoneNumber. The UserInfos result then goes to the fragment's handleRegisterResult on
 * the UI thread.
 */
package com.belvotix.activity.login;

import static com.belvotix.AppGlobals.phoneNumber;

import com.belvotix.bean.UserInfos;
import com.belvotix.engine.PhoneNumberLoginEngine;
import com.belvotix.service.BeanFactory;
import com.belvotix.ui.base.BaseAsyncTask;
import com.belvotix.ui.base.BaseFragment;

class FinishLoginTask extends BaseAsyncTask {

    final FinishFragment finishFragment;

    FinishLoginTask(FinishFragment finishFragment, BaseFragment fragment) {
        super(fragment);
        this.finishFragment = finishFragment;
    }

    protected UserInfos loginPhoneFinish(Void... params) {
        // The fragment's fields are read when the worker runs, so they must be set before the task
        // is executed.
        return BeanFactory.createBean(PhoneNumberLoginEngine.class).loginPhonefinish(finishFragment.password, phoneNumber, finishFragment.name,
                finishFragment.avatarBitmap, finishFragment.uid, finishFragment.signature, finishFragment.timestamp);
    }

    protected void onFinishLoginResult(UserInfos infos) {
        // The result is passed on without a check, so a null from the engine reaches
        // handleRegisterResult.
        finishFragment.handleRegisterResult(infos);
    }

    @Override
    protected Object doInBackground(Object... params) {
        return loginPhoneFinish((Void[]) params);
    }

    @Override
    protected void onPostExecute(Object result) {
        onFinishLoginResult((UserInfos) result);
    }
}
