/*
 * Shares content to several platforms through ShareSDK and reports the outcome as a toast. Each
 * Share method builds ShareParams; share then looks up the platform by name, registers this object
 * as its listener and starts the share. The platform's complete, error or cancel callback maps to
 * code 1, 2 or 3, which is posted through UIHandler so that handleMessage shows the matching
 * toast. The constructor initialises the SDK, so an instance must exist before any share.
 */
package cn.sharesdk.onekeyshare;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.framework.utils.UIHandler;
import cn.sharesdk.sina.weibo.SinaWeibo;

import java.util.HashMap;

/**
 * 分享到新浪微博、微信、朋友圈、人人和QQ, 结果以Toast提示
 */
public class SafyShare implements PlatformActionListener, Handler.Callback {

	/**
	 * Platform names passed to ShareSDK.getPlatform; only Weibo uses the SDK's class constant.
	 */
	private static final String WECHAT = "Wechat";
	private static final String WECHAT_MOMENTS = "WechatMoments";
	private static final String RENREN = "Renren";
	private static final String QQ = "QQ";

	/**
	 * Used for the SDK and for the toasts; an Activity passed in stays referenced for as long as
	 * this object lives.
	 */
	private final Context context;

	public SafyShare(Context context) {
		this.context = context;
		ShareSDK.initSDK(context);
	}

	/** Weibo has no link field: the title, text and url go into the text, with the picture file if any. */
	public void ShareSinaWeibo(String title, String imagePath, String text, String url) {
		Platform.ShareParams params = new Platform.ShareParams();
		StringBuilder weiboText = new StringBuilder();
		for (String part : new String[] { title, text, url }) {
			if (!TextUtils.isEmpty(part)) {
				// Skips empty parts and joins the rest with single spaces; for example, title "A",
				// empty text and url "u" give "A u".
				weiboText.append(weiboText.length() == 0 ? "" : " ").append(part);
			}
		}
		params.setText(weiboText.toString());
		// With no image path, the post is text only.
		if (!TextUtils.isEmpty(imagePath)) {
			params.setImagePath(imagePath);
		}
		share(SinaWeibo.NAME, params);
	}

	public void ShareWechat(String title, String text, Bitmap image, String url) {
		// WeChat, Moments and Renren share the same web-page params, with the image as Bitmap
		// data, while QQ takes a file path.
		share(WECHAT, webPage(title, text, image, url));
	}

	public void ShareWechatMoments(String title, String text, Bitmap image, String url) {
		share(WECHAT_MOMENTS, webPage(title, text, image, url));
	}

	public void ShareRenren(String title, String text, Bitmap image, String url) {
		share(RENREN, webPage(title, text, image, url));
	}

	public void ShareQQ(String title, String text, String imagePath, String url) {
		Platform.ShareParams params = new Platform.ShareParams();
		params.setTitle(title);
		params.setText(text);
		// Set even when it is null or empty, unlike the Weibo path.
		params.setImagePath(imagePath);
		params.setUrl(url);
		share(QQ, params);
	}

	private Platform.ShareParams webPage(String title, String text, Bitmap image, String url) {
		Platform.ShareParams params = new Platform.ShareParams();
		params.setTitle(title);
		params.setText(text);
		params.setImageData(image);
		params.setUrl(url);
		return params;
	}

	private void share(String name, Platform.ShareParams params) {
		Platform platform = ShareSDK.getPlatform(context, name);
		// The listener is registered before share starts, so the result callbacks reach this
		// object.
		platform.setPlatformActionListener(this);
		platform.share(params);
	}

	@Override
	public void onComplete(Platform platform, int action, HashMap<String, Object> result) {
		sendResult(1);
	}

	@Override
	public void onError(Platform platform, int action, Throwable t) {
		// The stack trace goes only to standard error; the toast gives no detail.
		t.printStackTrace();
		sendResult(2);
	}

	@Override
	public void onCancel(Platform platform, int action) {
		sendResult(3);
	}

	// 平台回调不一定在主线程, 提示交给主线程
	private void sendResult(int result) {
		// Only arg1 is set, and handleMessage reads nothing else.
		Message msg = new Message();
		msg.arg1 = result;
		UIHandler.sendMessage(msg, this);
	}

	@Override
	public boolean handleMessage(Message msg) {
		// 1 is success, 2 is failure, and any other code shows the cancel text.
		String text = msg.arg1 == 1 ? "分享成功" : msg.arg1 == 2 ? "分享失败" : "取消分享";
		Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
		// Per Handler.Callback, false lets any default handling of the message still run.
		return false;
	}
}
