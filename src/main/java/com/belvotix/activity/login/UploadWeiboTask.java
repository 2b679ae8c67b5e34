/*
 * Uploads a third-party profile on a worker thread through PhoneNumberLoginEngine.UploadSinaWeibo,
 * using FinishActivity's id, token, expiry, typed name, sex and avatar. The UserInfos result goes
 * to handleRegisterResult on the UI thread.
 */
package com.belvotix.activity.login;

import com.belvotix.activity.AddressDataActivity;
import com.belvotix.activity.NetworkAsyncTask;
import com.belvotix.bean.UserInfos;
import com.belvotix.engine.PhoneNumberLoginEngine;
import com.belvotix.service.BeanFactory;

class UploadWeiboTask extends NetworkAsyncTask {

    final FinishActivity finishActivity;

    UploadWeiboTask(FinishActivity finishActivity, AddressDataActivity context) {
        super(context);
        this.finishActivity = finishActivity;
    }

    protected UserInfos uploadSinaWeibo(Void... params) {
        // All values are read when the worker runs. The name is whatever nameInput holds at that
        // moment, and avatarBitmap is what FinishDataLoader stored, or its earlier value if that
        // load has not finished.
        return BeanFactory.createBean(PhoneNumberLoginEngine.class).UploadSinaWeibo(finishActivity.thirdPartyId,
                finishActivity.accessToken, finishActivity.expiresIn, finishActivity.nameInput.getText().toString(), finishActivity.sex,
                finishActivity.avatarBitmap);
    }

    protected void onUploadResult(UserInfos infos) {
        finishActivity.handleRegisterResult(infos);
    }

    @Override
    protected Object doInBackground(Object... params) {
        return uploadSinaWeibo((Void[]) params);
    }

    @Override
    protected void onPostExecute(Object result) {
        onUploadResult((UserInfos) result);
    }
}
