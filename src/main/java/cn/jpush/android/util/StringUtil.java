/*
 * Treats null, empty and whitespace-only strings as empty; for example, "  " counts as empty.
 */
package cn.jpush.android.util;

public final class StringUtil {
	public static boolean isEmpty(String s) {
		return s == null || s.trim().length() == 0;
	}
}
