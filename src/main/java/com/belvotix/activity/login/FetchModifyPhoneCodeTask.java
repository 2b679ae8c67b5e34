/*
 * Requests a new verification code for the password-modify flow on a worker thread, and shows a
 * toast if the request fails. ModifyResendCodeClickListener stores a fresh modifyVerifyCode and
 * then creates and runs this task. The toast's Context is reached through that listener's timer
 * and its fragment.
 */
package com.belvotix.activity.login;

import static com.belvotix.AppGlobals.modifyVerifyCode;
import static com.belvotix.AppGlobals.phoneNumber;

import android.widget.Toast;

import com.belvotix.bean.BeanPost;
import com.belvotix.engine.impl.PhoneLoginEngineImpl;
import com.belvotix.ui.base.BaseAsyncTask;
import com.belvotix.ui.base.BaseFragment;

class FetchModifyPhoneCodeTask extends BaseAsyncTask {

    final ModifyResendCodeClickListener clickListener;

    FetchModifyPhoneCodeTask(ModifyResendCodeClickListener clickListener, BaseFragment fragment) {
        super(fragment);
        this.clickListener = clickListener;
    }

    protected BeanPost fetchModifyPhoneCode(Void... params) {
        // Both globals are read on the worker thread, so the code sent is the one the listener
        // assigned just before it executed the task.
        BeanPost phoneCodePost = new PhoneLoginEngineImpl().getPhoneCode(phoneNumber, modifyVerifyCode);
        return phoneCodePost;
    }

    protected void showModifyPhoneCodeResult(BeanPost phoneCodePost) {
        if (phoneCodePost != null && phoneCodePost.status == 0) {// 返回失败，显示失败信息
            Toast.makeText(this.clickListener.countDownTimer.modifyVerifyCodeFragment.context, phoneCodePost.message, Toast.LENGTH_LONG)
                    .show();
        }
    }

    @Override
    protected Object doInBackground(Object... params) {
        // The cast succeeds only when the runtime array type is Void[]; any other array type
        // throws ClassCastException here.
        return fetchModifyPhoneCode((Void[]) params);
    }

    @Override
    protected void onPostExecute(Object result) {
        showModifyPhoneCodeResult((BeanPost) result);
    }
}
