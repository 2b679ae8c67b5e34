/*
 * Shares through the activity's share helper to WeChat Moments, ignoring the selected position. It
 * sends a fixed title, a message inviting people to search for the user's AppGlobals.nickname, a
 * bitmap made from the yy_geren drawable and a fixed page address.
 */
package com.belvotix.activity.myinfo;

import android.graphics.Bitmap;

import com.belvotix.AppGlobals;
import com.belvotix.R;
import com.belvotix.ui.ActionSheetItemListener;
import com.belvotix.util.BitmapUtil;

class WechatMomentsShareListener implements ActionSheetItemListener
{
    final WithRespectToBigActivity activity;

    WechatMomentsShareListener(WithRespectToBigActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(int position)
    {
        String title = "耍大牌分享";
        // The nickname is read at selection time, so the message uses the current value.
        String text = "我在耍大牌！\n下载App搜“" + AppGlobals.nickname + "”加我一起耍吧！";
        Bitmap bitmap = BitmapUtil.drawableToBitmap(activity.getResources().getDrawable(R.drawable.yy_geren));

        String url = "http://www.sharepage.example/";

        activity.share.ShareWechatMoments(title, text, bitmap, url);
    }
}
