/*
 * Deletes a single file or a whole directory tree named by a path string and reports success as a
 * boolean. The static deleted flag and file field are reset at the start of each call, and nested
 * calls overwrite them too.
 */
package com.belvotix.util;

import java.io.File;

/**
 * 文件删除管理类
 */
public class FileDeleter {

	private static boolean deleted = false;
	private static File file;

	/**
	 * 表示一个Windows磁盘路径的正则表达式
	 */
	private static String drivePathRegex = "[A-Za-z]:\\\\[^:?\"><*]*";

	/**
	 * 
	 * 根据所给的路径删除相应的目录或文件。
	 * 
	 * @Title: deletePath
	 * @param pathString
	 *            欲删除的文件目录名称
	 */
	public static boolean deletePath(String pathString) {
		// A missing path returns false; otherwise the call goes to the file or directory routine
		// by type.
		deleted = false;
		file = new File(pathString);
		if (!file.exists()) {
			// pathString path not exist
			return deleted;
		} else {
			if (file.isFile()) {
				return deleteFile(pathString);
			} else {
				return deleteDirectory(pathString);
			}
		}
	}

	/**
	 * 
	 * 删除单个文件
	 * 
	 * @Title: deleteFile
	 * @param filePath
	 *            欲删除的文件路径名称
	 */
	public static boolean deleteFile(String filePath) {
		deleted = false;
		file = new File(filePath);
		if (file.isFile() && file.exists()) {
			file.delete();
			deleted = true;
		} else {
			// filePath no file
		}
		return deleted;
	}

	/**
	 * 删除目录及目录下的文件
	 * 
	 * @Title: deleteDirectory
	 * @param dirPath 要删除的目录的文件路径
	 * @return 目录删除成功返回true，否则返回false
	 */
	public static boolean deleteDirectory(String dirPath) {
		boolean result=false;
		// Only the string changes; File drops a trailing separator, so the directory opened is the
		// same.
		if (!dirPath.endsWith(File.separator)) {
			dirPath = new StringBuilder(String.valueOf(dirPath)).append(File.separator).toString();
		}
		File dirFile = new File(dirPath);
		if (!dirFile.exists() || !dirFile.isDirectory()) {
			// dirPath no exist
		} else {
			// Starting true lets an empty directory go straight to its own delete.
			deleted = true;
			File[] files = dirFile.listFiles();
			// Stops at the first child whose removal reports false, leaving later children and the
			// directory in place, and returns false.
			for (int i = 0; i < files.length; i++) {
				// 递归
				if (files[i].isFile()) {
					deleted = deleteFile(files[i].getAbsolutePath());
					if (!deleted) {
						break;
					}
				} else {
					deleted = deleteDirectory(files[i].getAbsolutePath());
					if (!deleted) {
						break;
					}
				}
			}
			if (deleted){
				// The directory itself is deleted only after all its children; the result is
				// whether that last delete succeeded.
				if (dirFile.delete()) {
					result=true;
				} else {
					result=false;
				}
			}
		}
		return result;
	}

}
