// Stands in for android-gpuimage's GPUImageToneCurveFilter (no GPU here, see GPUImage): it takes
// a Photoshop curve file (.acv) and applies nothing.
package jp.co.cyberagent.android.gpuimage;

import java.io.InputStream;

public class GPUImageToneCurveFilter extends GPUImageFilter {

	public void setFromCurveFileInputStream(InputStream input) {
	}
}
