/*
 * Helpers for the push code: reading the silent flag, checking the manifest for a component,
 * building the intent a tapped message opens, naming the app and the device, hashing text,
 * wrapping records in a typed JSON report, and storing an int in a named preferences file.
 */
package cn.jpush.android.util;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;

import cn.jpush.android.data.PushMessage;
import cn.jpush.android.service.PushReceiver;
import cn.jpush.android.service.PushService;

import java.math.BigInteger;
import java.security.MessageDigest;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class JsonPacker {

	/** Whether notifications are to stay quiet now (the silent period the push settings turn on). */
	public static boolean isSilentPeriod(Context context) {
		// Ignores the context and the time of day; only the flag decides.
		return PushService.silentEnabled;
	}

	/** Whether the app's manifest declares the receiver, service or activity of that class. */
	public static boolean hasComponent(Context context, String className) {
		// Resolved against the calling app's package, so className must be the fully qualified
		// class name.
		ComponentName name = new ComponentName(context, className);
		PackageManager pm = context.getPackageManager();
		try {
			// Tries receiver, then service, then activity; the first one found returns true.
			pm.getReceiverInfo(name, 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
		}
		try {
			pm.getServiceInfo(name, 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
		}
		try {
			pm.getActivityInfo(name, 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	/** The intent a tap on the message sends: to PushReceiver, or straight to the app that is to open. */
	public static Intent buildOpenIntent(Context context, PushMessage message, boolean broadcast) {
		Intent intent;
		if (broadcast) {
			// An explicit intent to PushReceiver, which the caller has to send as a broadcast.
			intent = new Intent(context, PushReceiver.class);
		} else {
			// A blank appPackage means this app.
			String app = StringUtil.isEmpty(message.appPackage) ? context.getPackageName() : message.appPackage;
			intent = context.getPackageManager().getLaunchIntentForPackage(app);
			if (intent == null) {
				// With no launcher activity, an empty intent is used; it still carries the message
				// extra.
				intent = new Intent();
			}
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		// The whole message goes in as a Serializable extra under its class name, and PushReceiver
		// copies all the extras onward.
		intent.putExtra(PushMessage.class.getName(), message);
		return intent;
	}

	/** The key the app is known by: no key is issued here, so its package. */
	public static String getAppKey(Context context) {
		return context.getPackageName();
	}

	public static String getDeviceId(Context context) {
		return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
	}

	/** MD5 of the text, in hex. */
	public static String digest(String text) {
		try {
			byte[] md5 = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
			// Signum 1 reads the 16 bytes as a positive number, and %032x pads with leading zeros
			// to 32 hex digits, so a digest starting with byte 0x0a keeps its leading 0.
			return String.format("%032x", new BigInteger(1, md5));
		} catch (Exception e) {
			// Any failure, null text included, gives null.
			return null;
		}
	}

	/** A report of the given type over the records; null when there are none. */
	public static JSONObject pack(String type, JSONArray records) {
		if (records == null || records.length() == 0) {
			return null;
		}
		try {
			JSONObject json = new JSONObject();
			json.put("type", type);
			// The array goes in as it is; for example, type "x" with [1] gives
			// {"type":"x","content":[1]}.
			json.put("content", records);
			return json;
		} catch (JSONException e) {
			return null;
		}
	}

	/** Keeps a count under the key in the named store. */
	public static void putInt(Context context, String store, String key, int value) {
		// store is the name of the preferences file; commit blocks until the value is written.
		context.getSharedPreferences(store, Context.MODE_PRIVATE).edit().putInt(key, value).commit();
	}
}
