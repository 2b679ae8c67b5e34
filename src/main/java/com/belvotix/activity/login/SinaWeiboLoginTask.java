/*
 * Sends a Sina Weibo uid, access token and expiry time to PhoneNumberLoginEngine.GetSinaWeibo on a
 * worker thread. The UserInfos result then goes to LoginFragment.onLoginResult on the UI thread,
 * together with every value the task was built with.
 */
package com.belvotix.activity.login;

import com.belvotix.bean.UserInfos;
import com.belvotix.engine.PhoneNumberLoginEngine;
import com.belvotix.service.BeanFactory;
import com.belvotix.ui.base.BaseAsyncTask;
import com.belvotix.ui.base.BaseFragment;

class SinaWeiboLoginTask extends BaseAsyncTask {
    /**
     * All of these are set once in the constructor. Only the first three reach the server;
     * nickName, avatarUrl and gender are carried through for onLoginResult.
     */
    private final String platformUid;
    private final String accessToken;
    private final String expiresTime;
    private final String nickName;
    private final String avatarUrl;
    private final String gender;
    final LoginFragment loginFragment;

    SinaWeiboLoginTask(LoginFragment loginFragment, BaseFragment fragment, String platformUid, String accessToken, String expiresTime,
            String nickName, String avatarUrl, String gender) {
        super(fragment);
        this.loginFragment = loginFragment;
        this.platformUid = platformUid;
        this.accessToken = accessToken;
        this.expiresTime = expiresTime;
        this.nickName = nickName;
        this.avatarUrl = avatarUrl;
        this.gender = gender;
    }

    protected UserInfos fetchSinaWeiboUser(Void... params) {
        return BeanFactory.createBean(PhoneNumberLoginEngine.class).GetSinaWeibo(platformUid, accessToken, expiresTime);
    }

    protected void onSinaWeiboUser(UserInfos LoginInfos) {
        // The result is not checked here, so a null from the engine reaches onLoginResult.
        loginFragment.onLoginResult(LoginInfos, platformUid, accessToken, expiresTime, nickName, avatarUrl, gender);
    }

    @Override
    protected Object doInBackground(Object... params) {
        return fetchSinaWeiboUser((Void[]) params);
    }

    @Override
    protected void onPostExecute(Object result) {
        onSinaWeiboUser((UserInfos) result);
    }
}
