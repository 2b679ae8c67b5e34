/*
 * Keeps one process-wide Context that JPushInterface and PushService fill in and notification code
 * reads.
 */
package cn.jpush.android;

import android.content.Context;

/** The application context the push slice works with when a caller hands it none. */
public final class AppGlobals {
	public static Context context;
}
