// Stands in for android-gpuimage's GPUImageVignetteFilter (no GPU here, see GPUImage).
package jp.co.cyberagent.android.gpuimage;

import android.graphics.PointF;

public class GPUImageVignetteFilter extends GPUImageFilter {

	/**
	 * All four arguments are ignored in this stub.
	 */
	public GPUImageVignetteFilter(PointF center, float[] color, float start, float end) {
	}
}
