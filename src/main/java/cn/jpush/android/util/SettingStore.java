/*
 * A singleton over one private SharedPreferences file named after the class. Each get and put
 * opens that file through the context it is given, and puts use commit, so they write
 * synchronously.
 */
package cn.jpush.android.util;

import android.content.Context;
import android.content.SharedPreferences;

/** Small values the push slice keeps between runs. */
public final class SettingStore {
	/**
	 * Holds no state, so one shared instance serves every context.
	 */
	private static final SettingStore instance = new SettingStore();

	public static SettingStore getInstance() {
		return instance;
	}

	private SharedPreferences prefs(Context context) {
		return context.getSharedPreferences(SettingStore.class.getName(), Context.MODE_PRIVATE);
	}

	public void putLong(Context context, String key, long value) {
		// A key written as a long and then read as a string, or the reverse, throws
		// ClassCastException.
		prefs(context).edit().putLong(key, value).commit();
	}

	public void putString(Context context, String key, String value) {
		prefs(context).edit().putString(key, value).commit();
	}

	public long getLong(Context context, String key, long def) {
		return prefs(context).getLong(key, def);
	}

	public String getString(Context context, String key, String def) {
		return prefs(context).getString(key, def);
	}
}
