// Stands in for android-gpuimage's GPUImage (a renderer that needs a GPU these machines lack):
// it takes the picture and the filter and hands the picture back unfiltered.
package jp.co.cyberagent.android.gpuimage;

import android.content.Context;
import android.graphics.Bitmap;

public class GPUImage {

	private Bitmap image;

	public GPUImage(Context context) {
	}

	public void setImage(Bitmap bitmap) {
		image = bitmap;
	}

	public void setFilter(GPUImageFilter filter) {
	}

	public Bitmap getBitmapWithFilterApplied() {
		// Returns the very Bitmap given to setImage, while GPUImage renders a new filtered Bitmap.
		return image;
	}
}
