// Stands in for android-gpuimage's GPUImageGrayscaleFilter (no GPU here, see GPUImage).
package jp.co.cyberagent.android.gpuimage;

public class GPUImageGrayscaleFilter extends GPUImageFilter {
}
