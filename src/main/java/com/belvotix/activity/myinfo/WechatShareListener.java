/*
 * Shares to WeChat through the activity's share helper's ShareWechat, ignoring the selected
 * position. It sends the same invitation text, drawable bitmap and page address as the Moments
 * listener.
 */
package com.belvotix.activity.myinfo;

import android.graphics.Bitmap;

import com.belvotix.AppGlobals;
import com.belvotix.R;
import com.belvotix.ui.ActionSheetItemListener;
import com.belvotix.util.BitmapUtil;

class WechatShareListener implements ActionSheetItemListener
{
    final WithRespectToBigActivity activity;

    WechatShareListener(WithRespectToBigActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(int position)
    {
        // The title is empty here, while the Moments share sends a fixed one.
        String title = "";
        String text = "我在耍大牌！\n下载App搜“" + AppGlobals.nickname + "”加我一起耍吧！";
        Bitmap bitmap = BitmapUtil
                .drawableToBitmap(activity.getResources().getDrawable(R.drawable.yy_geren));

        String url = "http://www.sharepage.example/";

        activity.share.ShareWechat(title, text, bitmap, url);

    }
}
