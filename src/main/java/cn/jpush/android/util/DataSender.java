/*
 * Stores JSON in a private SharedPreferences file named after this class. send logs the payload
 * and keeps only the latest one; loadJson and saveJson read and write records by key;
 * recordDataSize keeps a running total. Every write uses commit, so it blocks until the data is
 * written.
 */
package cn.jpush.android.util;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the push server's report channel, which can't be had: what would be sent is
 * logged and the last of it kept locally (in SharedPreferences), not sent anywhere.
 * It also keeps the slice's JSON records by key.
 */
public final class DataSender {
	/**
	 * Each send overwrites this key, so only the most recent payload is kept.
	 */
	private static final String LAST_SENT = "lastSent";
	private static final String DATA_SIZE = "dataSize";

	private static SharedPreferences prefs(Context context) {
		return context.getSharedPreferences(DataSender.class.getName(), Context.MODE_PRIVATE);
	}

	/** Data handed on without a context: only logged. */
	public static void sendData(String data) {
		JLogger.info(DataSender.class.getSimpleName(), data);
	}

	public static void send(Context context, Object json) {
		String data = String.valueOf(json);
		JLogger.info(DataSender.class.getSimpleName(), data);
		prefs(context).edit().putString(LAST_SENT, data).commit();
	}

	public static JSONObject loadJson(Context context, String key) {
		// Records share the file with the lastSent and dataSize entries.
		String data = prefs(context).getString(key, null);
		try {
			return data == null ? null : new JSONObject(data);
		} catch (JSONException e) {
			// Text that does not parse is treated like a missing record.
			return null;
		}
	}

	/** Keeps the record under the key; null removes it. */
	public static void saveJson(Context context, String key, JSONObject json) {
		if (json == null) {
			prefs(context).edit().remove(key).commit();
		} else {
			prefs(context).edit().putString(key, json.toString()).commit();
		}
	}

	/** Adds to the count of bytes of report data gathered. */
	public static void recordDataSize(Context context, int size) {
		SharedPreferences prefs = prefs(context);
		// Reads the total, then writes the sum: for example, 100 stored plus a size of 20 stores
		// 120.
		prefs.edit().putLong(DATA_SIZE, prefs.getLong(DATA_SIZE, 0L) + size).commit();
	}
}
