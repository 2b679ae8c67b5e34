/*
 * Deletes entries under a directory whose last-modified time is before a given epoch time, working
 * depth-first, and checks whether a package is installed. An exception during the walk stops it;
 * the count so far is returned.
 */
package com.belvotix.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

import java.io.File;

public class CacheUtils {
	
	/**
	 * 删除过期的缓存文件
	 * @param thresholdDate 过期时间(毫秒)
	 * @return 删除的文件数
	 */
	public static int deleteFilesOlderThan(File path, long thresholdDate) {
		int deletedFiles = 0;

		// A null path or a non-directory returns 0 without touching anything.
		if (path == null || !path.isDirectory()) {
			return 0;
		}

		try {
			File [] files = path.listFiles();

			for (File child : files) {
				Log.d("info","child=========="+ child.getName());
				
				// A subdirectory is emptied first so that, if it is also older than the threshold,
				// its own delete can succeed; each entry actually removed counts once.
				if (child.isDirectory()) {
					deletedFiles += deleteFilesOlderThan(child, thresholdDate);
				}

				// thresholdDate is an absolute timestamp, not an age: to drop anything older than
				// a week pass now minus 7*24*3600*1000.
				if (child.lastModified() < thresholdDate) {
					if (child.delete()) {
						deletedFiles++;
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return deletedFiles;
	}
	
	public static boolean isPackageInstalled(Context context, String packageName) {
		  if (packageName == null || "".equals(packageName))
		   return false;
		  try {
		   // Any successful lookup means installed; only NameNotFoundException maps to false.
		   context.getPackageManager().getApplicationInfo(packageName,  PackageManager.GET_UNINSTALLED_PACKAGES );
		  return true;
		  } catch (PackageManager.NameNotFoundException e) {
		  return false;
		  }
	}
}
