/*
 * Binds a Sina Weibo account to the user off the UI thread. The user id, access token, refresh
 * token and screen name captured at construction go to PhoneNumberLoginEngine.BindSinaWeiBo. The
 * UserInfos reply goes to SinaWeiBoBinding.handleBindResult on the UI thread, and the engine
 * itself comes from BeanFactory.
 */
package com.belvotix.activity.myinfo;

import com.belvotix.activity.AddressDataActivity;
import com.belvotix.activity.NetworkAsyncTask;
import com.belvotix.bean.UserInfos;
import com.belvotix.engine.PhoneNumberLoginEngine;
import com.belvotix.service.BeanFactory;

class SinaWeiboBindTask extends NetworkAsyncTask<Void, Void, UserInfos>
{
    final SinaWeiBoBinding binding;
    private final String userId;
    private final String accessToken;
    private final String refreshToken;
    private final String screenName;

    SinaWeiboBindTask(SinaWeiBoBinding binding, AddressDataActivity activity, String userId, String accessToken, String refreshToken, String screenName)
    {
        super(activity);
        this.binding = binding;
        this.userId = userId;
        this.accessToken = accessToken;
        this.refreshToken = refreshToken;
        this.screenName = screenName;
    }

    @Override
    protected UserInfos doInBackground(Void... params)
    {
        PhoneNumberLoginEngine phoneNumberLoginEngine = BeanFactory.createBean(PhoneNumberLoginEngine.class);
        // The arguments follow the constructor's order; accessToken and refreshToken are both
        // Strings, so swapping them would still compile.
        return phoneNumberLoginEngine
                .BindSinaWeiBo(userId, accessToken, refreshToken, screenName);
    }

    @Override
    protected void onPostExecute(UserInfos result)
    {
        binding.handleBindResult(result);
    }
}
