/*
 * Encodes a bitmap as JPEG, lowering quality until the result fits about 240 KB, then overwrites
 * the target file with those bytes.
 */
package com.belvotix.util;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;

class BitmapSaver implements Runnable {
	
	private final File file;
	private final Bitmap bitmap;
	
	BitmapSaver(File file, Bitmap bitmap) {
		this.file = file;
		this.bitmap = bitmap;
	}

	@Override
	public void run() {
		if (file.exists()) {
			file.delete();
		}
		//保存bitmap到本地文件
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		int quality = 80;
		bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
		// Size is compared in whole kilobytes, so 245,000 bytes gives 239 and passes; quality
		// stops at 0 even if the output is still larger.
		while (baos.toByteArray().length / 1024 > 240 && quality > 0) {
			//循环判断如果压缩后扔大于240kb，则继续压缩
			baos.reset();
			quality -= 10;
			bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
		}
		
		try {
			FileOutputStream out = new FileOutputStream(file);
			out.write(baos.toByteArray());
			out.flush();
			out.close();
		} catch (Exception e) {
			// Write failures are only printed, not reported to the caller.
			e.printStackTrace();
		}
	}
}
