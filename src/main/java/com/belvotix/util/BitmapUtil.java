/*
 * Static helpers built on android.graphics. fromUri, scale, resize and toBytes only delegate, so
 * each behaviour has one implementation to change. Most failures are turned into a null return
 * with a printed stack trace instead of being thrown.
 */
package com.belvotix.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/**
 * Bitmap helpers: decode, scale, convert to bytes and save to a file.
 */
public class BitmapUtil {

	/** 读取uri指向的图片，失败返回null */
	public static Bitmap decodeUri(Context context, Uri uri) {
		if (uri == null) {
			return null;
		}
		InputStream in = null;
		// Any failure to open or decode, including a missing provider or a SecurityException, is
		// caught here.
		try {
			in = context.getContentResolver().openInputStream(uri);
			return BitmapFactory.decodeStream(in);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		} finally {
			// Closed in finally so the stream is released on every path; a failure to close is
			// ignored.
			if (in != null) {
				try {
					in.close();
				} catch (IOException e) {
				}
			}
		}
	}

	public static Bitmap fromUri(Context context, Uri uri) {
		return decodeUri(context, uri);
	}

	/** 缩放为width x height的新图片，null返回null */
	public static Bitmap scaleBitmap(Bitmap bitmap, int width, int height) {
		if (bitmap == null) {
			return null;
		}
		// This always makes a new ARGB_8888 bitmap, even at the same size. The source is stretched
		// to fill it with filtering and its aspect ratio is not kept, so 400 x 200 scaled to 100 x
		// 100 comes out squashed horizontally.
		Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		new Canvas(result).drawBitmap(bitmap, null, new Rect(0, 0, width, height),
				new Paint(Paint.FILTER_BITMAP_FLAG));
		return result;
	}

	public static Bitmap scale(Bitmap bitmap, int width, int height) {
		return scaleBitmap(bitmap, width, height);
	}

	public static Bitmap resize(Bitmap bitmap, int width, int height) {
		return scaleBitmap(bitmap, width, height);
	}

	public static Bitmap drawableToBitmap(Drawable drawable) {
		if (drawable instanceof BitmapDrawable) {
			// The drawable's own bitmap is returned as it is; no new bitmap is made here.
			return ((BitmapDrawable) drawable).getBitmap();
		}
		// A drawable with no intrinsic size reports -1, which is raised to 1, so it gets a 1 x 1
		// bitmap.
		int w = Math.max(drawable.getIntrinsicWidth(), 1);
		int h = Math.max(drawable.getIntrinsicHeight(), 1);
		Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		drawable.setBounds(0, 0, w, h);
		drawable.draw(canvas);
		return bitmap;
	}

	/** JPEG编码 */
	public static byte[] toByteArray(Bitmap bitmap) {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		// Encoded at quality 100. JPEG has no alpha channel, so transparent areas lose their
		// transparency.
		bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
		return baos.toByteArray();
	}

	public static byte[] toBytes(Bitmap bitmap) {
		return toByteArray(bitmap);
	}

	public static void saveToFile(Bitmap bitmap, File file) {
		// run is called directly, so the save happens on the calling thread before this method
		// returns.
		new BitmapSaver(file, bitmap).run();
	}

	/** 保存到临时文件，失败返回null */
	public static File saveToFile(Bitmap bitmap) {
		try {
			// createTempFile picks a unique name in the default temp directory; only this call can
			// throw the caught IOException, because the overload above declares none.
			File file = File.createTempFile("share", ".png");
			saveToFile(bitmap, file);
			return file;
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
	}
}
