/*
 * Reads one int from the app's manifest meta-data; it falls back to the given default when the
 * package or the key is missing.
 */
package cn.jpush.android.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/** Values the app configures for the push slice as meta-data in its manifest. */
public final class ConfigUtil {
	public static int getInt(Context context, String key, int def) {
		try {
			ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(),
					PackageManager.GET_META_DATA);
			// metaData is null when the manifest declares no meta-data at all, and Bundle.getInt
			// returns def also when the key holds a value that is not an int.
			return info.metaData == null ? def : info.metaData.getInt(key, def);
		} catch (PackageManager.NameNotFoundException e) {
			return def;
		}
	}
}
