/*
 * Starts the share or report action for the tapped grid position. In every case it then dismisses
 * the dialog and sets the global isNetworkAvailable flag.
 */
package com.belvotix.activity.play;

import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.belvotix.AppGlobals;
import com.belvotix.util.BitmapUtil;

class ShareItemClickListener implements OnItemClickListener {
	final ShareDialog dialog;

	ShareItemClickListener(ShareDialog dialog) {
		this.dialog = dialog;
	}

	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		switch (position) {
		// Weibo and QQ get a file path from BitmapUtil.saveToFile, while the WeChat, Moments and
		// Renren calls take the bitmap itself.
		case 0:// 新浪
			dialog.shareSdk.ShareSinaWeibo(dialog.shareTitle,
					BitmapUtil.saveToFile(dialog.shareImage).getAbsolutePath(),
					dialog.shareText, dialog.shareUrl);
			break;
		case 1:// 微信
			dialog.shareSdk.ShareWechat(dialog.shareTitle, dialog.shareText,
					dialog.shareImage, dialog.shareUrl);
			break;
		case 2:// 朋友圈
			dialog.shareSdk.ShareWechatMoments(dialog.shareTitle,
					dialog.shareText, dialog.shareImage, dialog.shareUrl);
			break;
		case 3:// 人人
			dialog.shareSdk.ShareRenren(dialog.shareTitle, dialog.shareText,
					dialog.shareImage, dialog.shareUrl);
			break;
		case 4:// QQ
			dialog.shareSdk.ShareQQ(dialog.shareTitle, dialog.shareText,
					BitmapUtil.saveToFile(dialog.shareImage).getAbsolutePath(),
					dialog.shareUrl);
			break;
		case 5:// 举报
			// The confirmation is posted to run 300 ms later through a Handler on this thread, so
			// dismiss below is called first.
			new Handler().postDelayed(new ConfirmDialogRunnable(this), 300);
			break;
		}
		dialog.dismiss();
		AppGlobals.isNetworkAvailable = true;
	}
	
}
