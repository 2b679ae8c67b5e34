// Stands in for ShareSDK's Platform: authorising signs in the Weibo account the device holds, else a
// stand-in account of the platform (see PlatformDb), and authorising, showing the user and sharing
// all complete through the listener on the main thread.
package cn.sharesdk.framework;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

public class Platform {

	public static final int ACTION_AUTHORIZING = 1;
	public static final int ACTION_USER_INFOR = 8;
	public static final int ACTION_SHARE = 9;

	/** What a share sends. */
	public static class ShareParams {
		private String title;
		private String text;
		private String imagePath;
		private Bitmap imageData;
		private String url;

		public void setTitle(String title) {
			this.title = title;
		}

		public void setText(String text) {
			this.text = text;
		}

		public void setImagePath(String imagePath) {
			this.imagePath = imagePath;
		}

		public void setImageData(Bitmap imageData) {
			this.imageData = imageData;
		}

		public void setUrl(String url) {
			this.url = url;
		}
	}

	private final String name;
	private final PlatformDb db = new PlatformDb();
	private PlatformActionListener listener;

	Platform(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public PlatformDb getDb() {
		return db;
	}

	public boolean isValid() {
		return db.isValid();
	}

	public void removeAccount() {
		db.removeAccount();
	}

	/**
	 * The removeCookie flag is ignored here, while ShareSDK's removeAccount(true) also clears the
	 * platform's web cookies.
	 */
	public void removeAccount(boolean removeCookie) {
		db.removeAccount();
	}

	/** There is no client app to sign in through, so the setting changes nothing. */
	public void SSOSetting(boolean disabled) {
	}

	public void setPlatformActionListener(PlatformActionListener listener) {
		this.listener = listener;
	}

	public void authorize() {
		if (!isValid()) {
			db.signIn(name, null, deviceAccount());
		}
		complete(ACTION_AUTHORIZING, null);
	}

	/** The user's profile; with no authorisation yet, account (or the device's account if null) signs in first. */
	public void showUser(String account) {
		if (!isValid()) {
			db.signIn(name, account, account == null ? deviceAccount() : null);
		}
		HashMap<String, Object> user = new HashMap<String, Object>();
		user.put("id", db.getUserId());
		user.put("name", db.getUserName());
		user.put("gender", db.getUserGender());
		user.put("profile_image_url", db.getUserIcon());
		complete(ACTION_USER_INFOR, user);
	}

	/**
	 * The params are never read and nothing is posted, whereas ShareSDK sends them to the
	 * platform; this stub never calls onError or onCancel.
	 */
	public void share(ShareParams params) {
		if (!isValid()) {
			db.signIn(name, null, deviceAccount());
		}
		complete(ACTION_SHARE, new HashMap<String, Object>());
	}

	/** The user id of the Weibo account the Weibo client holds on the device (AccountManager type "com.sina.weibo", named by its user id), or null. */
	private String deviceAccount() {
		if (ShareSDK.context == null || !name.equals("SinaWeibo")) {
			return null;
		}
		Account[] accounts = AccountManager.get(ShareSDK.context).getAccountsByType("com.sina.weibo");
		return accounts.length > 0 ? accounts[0].name : null;
	}

	private void complete(final int action, final HashMap<String, Object> result) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (listener != null) {
					listener.onComplete(Platform.this, action, result);
				}
			}
		});
	}
}
