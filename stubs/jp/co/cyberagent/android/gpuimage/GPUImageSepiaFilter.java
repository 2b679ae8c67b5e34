// Stands in for android-gpuimage's GPUImageSepiaFilter (no GPU here, see GPUImage).
package jp.co.cyberagent.android.gpuimage;

public class GPUImageSepiaFilter extends GPUImageFilter {
}
