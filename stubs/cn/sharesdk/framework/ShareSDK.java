// Stands in for ShareSDK (Mob), a third-party sign-in and share service that can't be reached here:
// it hands out one stand-in Platform per platform name.
package cn.sharesdk.framework;

import android.content.Context;

import java.util.HashMap;

public class ShareSDK {

	private static final HashMap<String, Platform> platforms = new HashMap<String, Platform>();

	/** Where the platforms look for the accounts their client apps hold on the device. */
	static Context context;

	/**
	 * This only keeps the application context, and unlike ShareSDK, no app key or ShareSDK.xml
	 * settings are read.
	 */
	public static void initSDK(Context context) {
		ShareSDK.context = context.getApplicationContext();
	}

	public static Platform getPlatform(Context context, String name) {
		return getPlatform(name);
	}

	public static synchronized Platform getPlatform(String name) {
		Platform platform = platforms.get(name);
		if (platform == null) {
			platform = new Platform(name);
			platforms.put(name, platform);
		}
		return platform;
	}
}
