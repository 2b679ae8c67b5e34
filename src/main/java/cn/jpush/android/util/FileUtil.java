/*
 * File helpers for storing downloads: save writes a byte array to a path after creating its parent
 * directories, and resolvePath takes the file name from a path.
 */
package cn.jpush.android.util;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public final class FileUtil {
	/** Writes the bytes to the path, making its folders; false when that fails. */
	public static boolean save(String path, byte[] content, Context context) {
		File file = new File(path);
		File dir = file.getParentFile();
		// Fails only when the directory is missing and cannot be created; an existing directory is
		// left as it is.
		if (dir != null && !dir.isDirectory() && !dir.mkdirs()) {
			return false;
		}
		FileOutputStream out = null;
		try {
			// Truncates any file that already exists at the path.
			out = new FileOutputStream(file);
			out.write(content);
			return true;
		} catch (IOException e) {
			JLogger.exception();
			return false;
		} finally {
			if (out != null) {
				try {
					out.close();
				} catch (IOException e) {
				}
			}
		}
	}

	/** The local file name a resource address is kept under: its last path segment. */
	public static String resolvePath(String path) {
		// With no slash, lastIndexOf gives -1 and the whole path is kept. For example, "a/b/c.png"
		// gives "c.png", and a trailing slash gives an empty name.
		return path.substring(path.lastIndexOf('/') + 1);
	}
}
