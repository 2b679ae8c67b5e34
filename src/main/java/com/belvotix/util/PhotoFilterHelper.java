/*
 * Applies a named filter to a bitmap on the GPU through GPUImage and returns the rendered result.
 * A few names map to built-in sepia, vignette or grayscale filters, and "yt" returns the input
 * untouched. Every other name is looked up as a tone-curve file in the app's assets. The context
 * is kept only to reach assets and build GPUImage.
 */
package com.belvotix.util;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.PointF;

import java.io.InputStream;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.GPUImageGrayscaleFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageSepiaFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageToneCurveFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageVignetteFilter;

public class PhotoFilterHelper {

	private Context context;

	public PhotoFilterHelper(Context context) {
		this.context = context;
	}

	// 取得曲线滤镜
	private GPUImageToneCurveFilter getCurveFilter(String name) {
		// "no.5" drops its dot to find no5.acv. An unmatched name leaves the stream null, so the
		// load or close throws; the error is printed and the filter is returned without a loaded
		// curve.
		GPUImageToneCurveFilter toneCurveFilter = new GPUImageToneCurveFilter();
		AssetManager assetManager = context.getAssets();
		InputStream is = null;
		try {
			if (name.equals("fse")) {
				is = assetManager.open("fse.acv");
			} else if (name.equals("aqh")) {
				is = assetManager.open("aqh.acv");
			} else if (name.equals("rldd")) {
				is = assetManager.open("rldd.acv");
			} else if (name.equals("ja")) {
				is = assetManager.open("ja.acv");
			} else if (name.equals("htjz")) {
				is = assetManager.open("htjz.acv");
			} else if (name.equals("no.5")) {
				is = assetManager.open("no5.acv");
			} else if (name.equals("stln")) {
				is = assetManager.open("stln.acv");
			}
			toneCurveFilter.setFromCurveFileInputStream(is);
			is.close();
		} catch (Exception e) {
			e.printStackTrace();
		}

		return toneCurveFilter;
	}

	/**
	 * 对图片使用滤镜
	 * 
	 * @param bitmap图片
	 * @param name滤镜名称
	 * @return 滤镜处理后的图片
	 */
	public Bitmap applyFilter(Bitmap bitmap, String name) {
		GPUImage gpuImage = new GPUImage(context);
		// "yt" skips filtering and returns the same Bitmap instance that was passed in.
		if (name.equals("yt")) {
			return bitmap;
		}
		gpuImage.setImage(bitmap);
		if (name.equals("nt")) {
			gpuImage.setFilter(new GPUImageSepiaFilter());
		} else if (name.equals("jdLOMO")) {
			PointF centerPoint = new PointF();
			centerPoint.x = 0.5f;
			centerPoint.y = 0.5f;
			// Black vignette centred at half width and half height, with start 0.3 and end 0.75.
			gpuImage.setFilter(new GPUImageVignetteFilter(centerPoint,
					new float[] { 0.0f, 0.0f, 0.0f }, 0.3f, 0.75f));

		} else if (name.equals("ln") || name.equals("jazz")
				|| name.equals("lzp")) {
			// Three different names share the same plain grayscale filter.
			gpuImage.setFilter(new GPUImageGrayscaleFilter());
		} else {

			gpuImage.setFilter(getCurveFilter(name));
		}
		bitmap = gpuImage.getBitmapWithFilterApplied();
		return bitmap;
	}

}
