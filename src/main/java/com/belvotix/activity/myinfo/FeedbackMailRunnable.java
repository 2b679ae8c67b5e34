/*
 * Opens the user's mail app to send feedback from WithRespectToBigActivity. The message goes to a
 * fixed address with a fixed subject, and its body lists the device model, the SDK level and the
 * app's version name.
 */
package com.belvotix.activity.myinfo;

import android.content.Intent;
import android.net.Uri;

import com.belvotix.util.AppNavigator;

public class FeedbackMailRunnable implements Runnable
{
    final WithRespectToBigActivity activity;

    public FeedbackMailRunnable(WithRespectToBigActivity activity)
    {
        this.activity = activity;
    }

    // 意见反馈-发邮件
    @Override
    public void run()
    {
        // ACTION_SENDTO with a mailto: URI is the standard way to reach only apps that handle
        // email.
        Intent intent = new Intent(Intent.ACTION_SENDTO);
        intent.setData(Uri.parse("mailto:feedback@contact.example"));
        intent.putExtra(Intent.EXTRA_SUBJECT, "耍大牌-意见反馈");
        // Build.VERSION.SDK is the API level as a string, for example "19".
        intent.putExtra(Intent.EXTRA_TEXT, "机器型号:" + android.os.Build.MODEL + "\n系统版本:"
                + android.os.Build.VERSION.SDK + "\n应用版本:" + AppNavigator.getVersionName(activity));
        activity.startActivity(intent);
    }
}
