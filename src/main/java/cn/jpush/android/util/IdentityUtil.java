/*
 * Joins the maker and the model with a comma; for example, maker M and model X give "M,X".
 */
package cn.jpush.android.util;

import android.os.Build;

/** The device's maker and model, the two parts of the identity session reports carry. */
public final class IdentityUtil {
	public static String getIdentity() {
		return Build.MANUFACTURER + "," + Build.MODEL;
	}
}
