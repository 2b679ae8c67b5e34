/*
 * Submits a password change for the global phoneNumber on a worker thread, then handles the answer
 * on the UI thread. Status 0 shows the server message as a toast. Any other status broadcasts
 * login code 2, which LoginSwitchReceiver maps to PasswordFragment.
 */
package com.belvotix.activity.login;

import static com.belvotix.AppGlobals.deviceId;
import static com.belvotix.AppGlobals.modifyVerifyCode;
import static com.belvotix.AppGlobals.phoneNumber;

import android.content.Intent;
import android.widget.Toast;

import com.belvotix.bean.PhoneNumberLogin;
import com.belvotix.engine.impl.PhoneLoginEngineImpl;
import com.belvotix.ui.base.BaseAsyncTask;
import com.belvotix.ui.base.BaseFragment;

/**
 * 手机号密码设置
 */
class ModifyPasswordTask extends BaseAsyncTask {

    final ModifyPasswordFragment modifyPasswordFragment;

    ModifyPasswordTask(ModifyPasswordFragment modifyPasswordFragment, BaseFragment fragment) {
        super(fragment);
        this.modifyPasswordFragment = modifyPasswordFragment;
    }

    protected PhoneNumberLogin modifyPassword(Void... params) {
        // At run time this reads modifyVerifyCode, set by ModifyResendCodeClickListener, along
        // with the fragment's hashedPassword, signature and timestamp, so all of these must be
        // ready before execution.
        return new PhoneLoginEngineImpl().PhoneModifyPassword(phoneNumber, modifyVerifyCode, deviceId, modifyPasswordFragment.hashedPassword,
                modifyPasswordFragment.signature, modifyPasswordFragment.timestamp);
    }

    protected void onModifyPasswordResult(PhoneNumberLogin LoginInfos) {
        // Needs a non-null result from the engine, since status is read directly.
        if (LoginInfos.status == 0) {
            Toast.makeText(modifyPasswordFragment.context, LoginInfos.message, Toast.LENGTH_LONG).show();
        } else {
            // The new intent replaces whatever the fragment's intent field held before.
            modifyPasswordFragment.intent = new Intent();
            modifyPasswordFragment.intent.setAction("com.belvotix.login");
            modifyPasswordFragment.intent.putExtra("login", 2);
            modifyPasswordFragment.context.sendBroadcast(modifyPasswordFragment.intent);
        }
    }

    @Override
    protected Object doInBackground(Object... params) {
        return modifyPassword((Void[]) params);
    }

    @Override
    protected void onPostExecute(Object result) {
        onModifyPasswordResult((PhoneNumberLogin) result);
    }
}
