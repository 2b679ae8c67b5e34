/*
 * Circular progress indicator with an image laid over it. A CircularProgressBar fills the frame,
 * and above it sits an ImageView whose background is R.drawable.progressbaricon. setMax and
 * setProgress forward to the bar, and getCircularProgressBar exposes the bar for any other
 * settings. The frame registers itself as the bar's progress listener.
 */
package com.belvotix.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.belvotix.R;

public class RateTextCircularProgressBar extends FrameLayout implements
		ProgressChangeListener {
	private ImageView backgroundView;
	private CircularProgressBar circularProgressBar;

	public RateTextCircularProgressBar(Context context) {
		super(context);
		initViews();
	}

	public RateTextCircularProgressBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews();
	}

	private void initViews() {
		circularProgressBar = new CircularProgressBar(getContext());
		// Added before the image view, and FrameLayout draws children in order, so the image sits
		// on top of the bar.
		addView(circularProgressBar);
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		// Centers the bar when its measured size is smaller than the frame.
		params.gravity = Gravity.CENTER;
		circularProgressBar.setLayoutParams(params);
		backgroundView = new ImageView(getContext());
		addView(backgroundView);
		// Set as a background rather than as an image, so the drawable is stretched to the view's
		// bounds.
		backgroundView.setBackgroundResource(R.drawable.progressbaricon);
		circularProgressBar.setOnProgressChangeListener(this);
	}

	public CircularProgressBar getCircularProgressBar() {
		return circularProgressBar;
	}

	public void setTextColor(int color) {
	}

	public void setTextSize(float size) {
	}

	public void setMax(int max) {
		circularProgressBar.setMax(max);
	}

	public void setProgress(int progress) {
		circularProgressBar.setProgress(progress);
	}

	@Override
	public void onProgressChanged(int progress, int max, float percent) {
	}
}
