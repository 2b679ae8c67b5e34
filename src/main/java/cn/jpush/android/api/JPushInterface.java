/*
 * Lets the app set its push alias. The first call also records the application context for code
 * that has none; every call then stores the alias in PushService and reports success to the
 * callback.
 */
package cn.jpush.android.api;

import android.content.Context;

import cn.jpush.android.AppGlobals;
import cn.jpush.android.service.PushService;

/** The app's entry point into the push slice. */
public final class JPushInterface {

	/** Told the outcome of setAlias: code 0 when the alias is kept. */
	public interface AliasCallback {
		void gotResult(int code, String alias);
	}

	/** Keeps the alias the push service registers this device under. */
	public static void setAlias(Context context, String alias, AliasCallback callback) {
		if (AppGlobals.context == null) {
			// The application context, not the caller's own, is stored, so an Activity passed in
			// is not held by the static field.
			AppGlobals.context = context.getApplicationContext();
		}
		PushService.setAlias(alias);
		if (callback != null) {
			// Always reports 0, since storing the alias in a static field cannot fail.
			callback.gotResult(0, alias);
		}
	}
}
