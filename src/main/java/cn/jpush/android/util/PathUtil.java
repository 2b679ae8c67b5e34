/*
 * Builds paths under the app's private files directory: push/<messageId>/ for a message and its
 * res/ subfolder for resources. Nothing is created on disk here; FileUtil.save makes the folders
 * when it writes.
 */
package cn.jpush.android.util;

import android.content.Context;

import java.io.File;

/** Where a message's downloaded files are kept (each path ends with a separator). */
public final class PathUtil {
	public static String getMessageDir(Context context, String messageId) {
		// For example, id 42 gives <files>/push/42/ here and <files>/push/42/res/ from
		// getMessageResourceDir.
		return new File(context.getFilesDir(), "push" + File.separator + messageId).getAbsolutePath() + File.separator;
	}

	public static String getMessageResourceDir(Context context, String messageId) {
		return getMessageDir(context, messageId) + "res" + File.separator;
	}
}
