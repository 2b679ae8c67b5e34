// Stands in for lightSky's InfiniteIndicator BaseSliderView: one banner slide, an image loaded
// through Universal Image Loader, a bundle of extras and a click callback.
package cn.light.sky.infiniteindicator.slideview;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

public abstract class BaseSliderView {

	public interface OnSliderClickListener {
		void onSliderClick(BaseSliderView slider);
	}

	public enum ScaleType {
		Fit
	}

	protected final Context context;
	private final Bundle bundle = new Bundle();
	private String url;
	private ScaleType scaleType = ScaleType.Fit;
	private OnSliderClickListener onSliderClickListener;

	protected BaseSliderView(Context context) {
		this.context = context;
	}

	public BaseSliderView image(String url) {
		this.url = url;
		return this;
	}

	public BaseSliderView setScaleType(ScaleType scaleType) {
		this.scaleType = scaleType;
		return this;
	}

	public BaseSliderView setOnSliderClickListener(OnSliderClickListener listener) {
		onSliderClickListener = listener;
		return this;
	}

	public Bundle getBundle() {
		return bundle;
	}

	/** A new view of this slide; the banner asks again for every page it shows. */
	public abstract View getView();

	protected void bindEventAndShow(View view, ImageView target) {
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (onSliderClickListener != null) {
					onSliderClickListener.onSliderClick(BaseSliderView.this);
				}
			}
		});
		if (scaleType == ScaleType.Fit) {
			target.setScaleType(ImageView.ScaleType.FIT_XY);
		}
		ImageLoader.getInstance().displayImage(url, target);
	}
}
