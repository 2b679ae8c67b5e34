/*
 * Clips the drawing rather than the bitmap. Each onDraw rebuilds an oval path from the current
 * width and height, clips the canvas to it, lets ImageView draw, and then restores the canvas. The
 * path and rectangle are reused fields, so nothing is allocated per frame.
 */
package com.belvotix.ui.rounded;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * ImageView that shows its picture clipped to the oval inside its bounds (a circle when square),
 * as the avatars are shown.
 */
public class RoundedImageView extends ImageView {
	private final Path clip = new Path();
	private final RectF bounds = new RectF();

	public RoundedImageView(Context context) {
		super(context);
	}

	public RoundedImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		bounds.set(0, 0, getWidth(), getHeight());
		clip.reset();
		clip.addOval(bounds, Path.Direction.CW);
		// Saving first and restoring to that count keeps the clip from affecting later drawing on
		// the same canvas.
		int save = canvas.save();
		canvas.clipPath(clip);
		super.onDraw(canvas);
		canvas.restoreToCount(save);
	}
}
