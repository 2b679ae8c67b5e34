/*
 * Requests a verification code for VerifyCodeFragment's flow on a worker thread, and toasts the
 * server message when the status is 0. ResendCodeClickListener stores a new verifyCode and then
 * starts this task. The toast's Context is reached through that listener's timer and its fragment.
 */
package com.belvotix.activity.login;

import static com.belvotix.AppGlobals.verifyCode;
import static com.belvotix.AppGlobals.phoneNumber;

import android.widget.Toast;

import com.belvotix.bean.BeanPost;
import com.belvotix.engine.impl.PhoneLoginEngineImpl;
import com.belvotix.ui.base.BaseAsyncTask;
import com.belvotix.ui.base.BaseFragment;

class FetchPhoneCodeTask extends BaseAsyncTask {

    final ResendCodeClickListener clickListener;

    FetchPhoneCodeTask(ResendCodeClickListener clickListener, BaseFragment fragment) {
        super(fragment);
        this.clickListener = clickListener;
    }

    protected BeanPost fetchPhoneCode(Void... params) {
        BeanPost phoneCodePost = new PhoneLoginEngineImpl().getPhoneCode(phoneNumber, verifyCode);
        return phoneCodePost;
    }

    protected void showPhoneCodeResult(BeanPost phoneCodePost) {
        // A null result or any non-zero status shows nothing, so a successful request stays
        // silent.
        if (phoneCodePost != null && phoneCodePost.status == 0) {// 返回失败，显示失败信息
            Toast.makeText(this.clickListener.countDownTimer.verifyCodeFragment.context, phoneCodePost.message, Toast.LENGTH_LONG)
                    .show();
        }
    }

    @Override
    protected Object doInBackground(Object... params) {
        return fetchPhoneCode((Void[]) params);
    }

    @Override
    protected void onPostExecute(Object result) {
        showPhoneCodeResult((BeanPost) result);
    }
}
