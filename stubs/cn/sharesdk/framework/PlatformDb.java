// Stands in for ShareSDK's PlatformDb, the signed-in account of a platform. Signing in makes a
// stand-in account from the request: the device account's user id, else one from the platform and
// account name, a fresh token valid for 30 days, the name, gender "m" and an icon on the image host.
package cn.sharesdk.framework;

import java.util.UUID;

public class PlatformDb {

	private String userId;
	private String token;
	private long expiresTime;
	private String userName;
	private String userGender;
	private String userIcon;

	synchronized void signIn(String platform, String account, String deviceUserId) {
		String key = platform + ":" + (account == null ? "" : account);
		userId = deviceUserId != null ? deviceUserId : String.valueOf(1000000000L + (key.hashCode() & 0x7fffffffL) % 1000000000L);
		token = UUID.randomUUID().toString().replace("-", "");
		expiresTime = System.currentTimeMillis() + 30L * 24 * 3600 * 1000;
		userName = account != null ? account : platform + "_" + userId;
		userGender = "m";
		userIcon = "http://images.example/" + platform + "_" + userId + ".png";
	}

	synchronized void removeAccount() {
		userId = token = userName = userGender = userIcon = null;
		expiresTime = 0;
	}

	synchronized boolean isValid() {
		return token != null && expiresTime > System.currentTimeMillis();
	}

	public String getUserId() {
		return userId;
	}

	public String getToken() {
		return token;
	}

	/** When the token expires, in milliseconds. */
	public long getExpiresTime() {
		return expiresTime;
	}

	public String getUserName() {
		return userName;
	}

	public String getUserGender() {
		return userGender;
	}

	public String getUserIcon() {
		return userIcon;
	}
}
