/*
 * On click, gets the Sina Weibo platform from ShareSDK, using the binding screen as context, and
 * calls removeAccount on it; this listener starts no task and updates no view.
 */
package com.belvotix.activity.myinfo;

import android.view.View;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;

class SinaWeiboUnbindListener implements View.OnClickListener
{
    final SinaWeiBoBinding activity;

    SinaWeiboUnbindListener(SinaWeiBoBinding activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        Platform plat = ShareSDK.getPlatform(activity, SinaWeibo.NAME);
        plat.removeAccount();
    }
}
