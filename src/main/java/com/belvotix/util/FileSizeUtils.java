/*
 * Lazily created single instance that sums file sizes under a folder recursively and formats byte
 * counts with 1024-based units.
 */
package com.belvotix.util;

import java.io.File;
import java.text.DecimalFormat;

public class FileSizeUtils {

	private static FileSizeUtils instance;
	
	public static FileSizeUtils getInstance() {
		if (instance == null) {
			instance = new FileSizeUtils();
		}
		
		return instance;
	} 
	
	/** 
	 * 获取指定文件夹的大小
	 */
	public long getFolderSize(File file) {   
		// Adds only regular-file lengths, descending into every subfolder; directory entries
		// themselves add nothing.
		long size = 0;
		File[] fileList = file.listFiles();   
	     
		for (int i = 0; i < fileList.length; i++) {   
			if (fileList[i].isDirectory()) {
				size = size + getFolderSize(fileList[i]);   
			} else {
				size = size + fileList[i].length();   
			}
		}
		
		return size;  
	}
	
	/** 
	 * 转换合适大小 
	 */
	public String formatSize(long size) {  
		// "#.00" always gives two decimals but no leading zero: 512 gives "512.00B", 1536/1024 =
		// 1.5 gives "1.50K", and 0 gives ".00B".
		DecimalFormat formatter = new DecimalFormat("#.00");   
		
		if (size < 1024) {   
			return formatter.format((double)size) + "B";
		} else if (size < 1024 * 1024) {   
			return formatter.format(size / 1024d) + "K";   
		} else if (size < 1024 * 1024 * 1024) {   
			return formatter.format(size / (1024 * 1024d)) + "M";   
		} else {
			return formatter.format(size / (1024 * 1024 * 1024d)) + "G";
		}
	}
}
