// Stands in for lightSky's InfiniteIndicator DefaultSliderView: a slide that is just its image.
package cn.light.sky.infiniteindicator.slideview;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

public class DefaultSliderView extends BaseSliderView {

	public DefaultSliderView(Context context) {
		super(context);
	}

	@Override
	public View getView() {
		ImageView view = new ImageView(context);
		bindEventAndShow(view, view);
		return view;
	}
}
