// Stands in for android-gpuimage's GPUImageFilter, the base of the filters (no GPU here, see GPUImage).
package jp.co.cyberagent.android.gpuimage;

public class GPUImageFilter {
}
