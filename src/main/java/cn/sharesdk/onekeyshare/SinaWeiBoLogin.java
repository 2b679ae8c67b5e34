/*
 * Runs a Sina Weibo authorization through ShareSDK and, when it succeeds, stores the account's
 * user id and token in AppGlobals. Calling() registers this object as the platform's listener and
 * starts authorize(). Each of the three outcome callbacks packs a code (1 complete, 2 error, 3
 * cancel) and the platform into a Message for UIHandler. handleMessage then acts on that code on
 * the main thread.
 */
package cn.sharesdk.onekeyshare;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.framework.utils.UIHandler;
import cn.sharesdk.sina.weibo.SinaWeibo;

import com.belvotix.AppGlobals;

import java.util.HashMap;

/**
 * 新浪微博授权: 授权成功后记下微博账号和令牌, 供分享到微博使用
 */
public class SinaWeiBoLogin implements PlatformActionListener, Handler.Callback {

	private final Context context;

	public SinaWeiBoLogin(Context context) {
		this.context = context;
		// The SDK is set up here, so getPlatform in Calling() only runs after the SDK has been
		// initialized.
		ShareSDK.initSDK(context);
	}

	public void Calling() {
		Platform weibo = ShareSDK.getPlatform(context, SinaWeibo.NAME);
		weibo.SSOSetting(false);
		// The listener is set before authorize(), so every outcome of this run reaches onComplete,
		// onError or onCancel.
		weibo.setPlatformActionListener(this);
		weibo.authorize();
	}

	@Override
	public void onComplete(Platform platform, int action, HashMap<String, Object> result) {
		// The result map is not read; the token is taken later from the platform's own store in
		// handleMessage.
		sendResult(1, platform);
	}

	@Override
	public void onError(Platform platform, int action, Throwable t) {
		t.printStackTrace();
		sendResult(2, platform);
	}

	@Override
	public void onCancel(Platform platform, int action) {
		sendResult(3, platform);
	}

	// 平台回调不一定在主线程, 结果交给主线程
	private void sendResult(int result, Platform platform) {
		Message msg = new Message();
		msg.arg1 = result;
		msg.obj = platform;
		UIHandler.sendMessage(msg, this);
	}

	@Override
	public boolean handleMessage(Message msg) {
		// Code 1 means success. Any other code is treated as failure (2) or cancel (3) when
		// picking the toast text.
		if (msg.arg1 == 1) {
			Platform weibo = (Platform) msg.obj;
			AppGlobals.weiboId = weibo.getDb().getUserId();
			AppGlobals.weiboAccessToken = weibo.getDb().getToken();
		} else {
			Toast.makeText(context, msg.arg1 == 2 ? "授权失败" : "取消授权", Toast.LENGTH_SHORT).show();
		}
		return false;
	}
}
