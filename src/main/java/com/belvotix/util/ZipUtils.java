/*
 * Extracts every entry of a zip archive into a target directory, recreating its folders and
 * copying through a 4 KB buffer. Entries whose resolved path would fall outside the target are
 * skipped. An I/O error stops extraction at that entry and is printed, and the archive is closed
 * in the finally block.
 */
package com.belvotix.util;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipException;
import java.util.zip.ZipFile;

public class ZipUtils {
	/**
	 * 解压zip到指定的路径
	 * 
	 * @param zipFile
	 *            ZIP文件
	 * @param descDir
	 *            要解压缩的目标文件夹
	 */
	public static void unzip(File zipFile, String descDir) {
		// The separator makes descDir + entryName a child path; "/sdcard/out" + "a.txt" would
		// otherwise become "/sdcard/outa.txt".
		if(!descDir.endsWith(File.separator)) {
			descDir = descDir + File.separator;
		}
		
		ZipFile zip = null;
		
		try {
			zip = new ZipFile(zipFile);
			byte[] buf = new byte[4096];
			Enumeration<? extends ZipEntry> e = zip.entries();
			
			while (e.hasMoreElements()) {
				ZipEntry entry = e.nextElement();
				String entryName = entry.getName();
				
				String filePath = descDir + entryName;
				
				// With descDir "/data/out/", the entry "../x.txt" resolves to "/data/x.txt", which
				// isn't under "/data/out/", so it is skipped.
				if (!isInside(new File(descDir), new File(filePath))) {
					continue;
				}
				
				if (entry.isDirectory()) {
					File dirs = new File(filePath);
					dirs.mkdirs();
					continue;
				}
				
				File parentDir = new File(filePath).getParentFile();
				// Parent folders are created because an archive may list files without separate
				// directory entries.
				parentDir.mkdirs();
				
				File file = new File(filePath);
				
				FileOutputStream out = new FileOutputStream(file);
				InputStream in = zip.getInputStream(entry);
				
				// Copies until read returns -1; an existing file at the path is overwritten.
				while (true) {
					int len = in.read(buf);
					if (len == -1) {
						break;
					}
					
					out.write(buf, 0, len);
				}
				out.close();
				in.close();
			}
		} catch (ZipException ex) {
			ex.printStackTrace();
		} catch (UnsupportedEncodingException ex) {
			ex.printStackTrace();
		} catch (FileNotFoundException ex) {
			ex.printStackTrace();
		} catch (IOException ex) {
			ex.printStackTrace();
		} finally {
			if (zip != null) {
				try {
					zip.close();
				} catch (IOException ex) {
					ex.printStackTrace();
				}
			}
		}
	}
	
	private static boolean isInside(File base, File target) throws IOException {
		String basePath = base.getCanonicalPath();
		String targetPath = target.getCanonicalPath();
		if (targetPath.equals(basePath)) {
			return true;
		}
		// The trailing separator stops a sibling with a shared prefix from matching: base
		// "/data/out" must not accept "/data/outside/x".
		if (!basePath.endsWith(File.separator)) {
			basePath = basePath + File.separator;
		}
		return targetPath.startsWith(basePath);
	}
}
