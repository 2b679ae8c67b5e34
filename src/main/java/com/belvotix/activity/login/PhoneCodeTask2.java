/*
 * Asks the server for a phone verification code on a background thread and, when the reply has a
 * nonzero status, broadcasts the action "com.belvotix.login" with extra "login" = 10 through the
 * fragment's context. doInBackground hands off to fetchPhoneCode, which reads the number and code
 * from AppGlobals at run time. onPostExecute passes the reply to sendLoginBroadcast, which
 * overwrites the fragment's intent field each time it fires.
 */
package com.belvotix.activity.login;

import android.content.Intent;
import android.util.Log;

import com.belvotix.AppGlobals;
import com.belvotix.bean.BeanPost;
import com.belvotix.engine.impl.PhoneLoginEngineImpl;
import com.belvotix.ui.base.BaseAsyncTask;
import com.belvotix.ui.base.BaseFragment;

class PhoneCodeTask2 extends BaseAsyncTask {

    final NumberFragment fragment;

    PhoneCodeTask2(NumberFragment fragment, BaseFragment baseFragment) {
        super(baseFragment);
        this.fragment = fragment;
    }

    protected BeanPost fetchPhoneCode(Void... params) {
        PhoneLoginEngineImpl engine = new PhoneLoginEngineImpl();
        // 不在日志中输出生成的验证码
        Log.d("TEST", "生成数字；");
        return engine.getPhoneCode(AppGlobals.phoneNumber,AppGlobals.verifyCode);
    }
    

    protected void sendLoginBroadcast(BeanPost result) {
        // A null reply and a status of 0 are both treated as failure, and nothing is broadcast.
        if (result!=null&&result.status!=0) {
        		fragment.intent=new Intent();
        		fragment.intent.setAction("com.belvotix.login");
        		fragment.intent.putExtra("login",10);
            fragment.context.sendBroadcast(fragment.intent);
        }
    }

    @Override
    protected Object doInBackground(Object... params) {
        // The parameters are passed through, but fetchPhoneCode never reads them.
        return fetchPhoneCode((Void[]) params);
    }

    @Override
    protected void onPostExecute(Object result) {
        sendLoginBroadcast((BeanPost) result);
    }

}
