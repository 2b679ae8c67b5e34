/*
 * Draws a faint full ring and, over it, an arc that sweeps progress/max of 360 degrees from -90,
 * which is twelve o'clock. Both setters go through changed(), which redraws the view and reports
 * progress, max and their ratio to the listener.
 */
package com.belvotix.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Arc that fills clockwise from the top as progress goes from 0 to max.
 */
public class CircularProgressBar extends View {
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final RectF oval = new RectF();
	private int max = 100;
	private int progress;
	private ProgressChangeListener listener;

	public CircularProgressBar(Context context) {
		this(context, null);
	}

	public CircularProgressBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
	}

	public void setOnProgressChangeListener(ProgressChangeListener listener) {
		this.listener = listener;
	}

	public void setMax(int max) {
		this.max = max;
		changed();
	}

	public void setProgress(int progress) {
		// Clamped to the range 0 to max; with max 100, 150 becomes 100 and -5 becomes 0. setMax
		// does not clamp a progress that is already set.
		this.progress = Math.max(0, Math.min(progress, max));
		changed();
	}

	private void changed() {
		invalidate();
		if (listener != null) {
			// The ratio is guarded against max 0; progress 25 of max 100 gives 0.25.
			listener.onProgressChanged(progress, max, max > 0 ? (float) progress / max : 0f);
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// The square on the shorter side is centred and inset by the stroke width, so the stroke
		// stays inside the view. For example, a 200 x 100 view with a 3 px stroke gets an oval
		// from (53,3) to (147,97).
		float inset = paint.getStrokeWidth();
		float size = Math.min(getWidth(), getHeight());
		oval.set((getWidth() - size) / 2 + inset, (getHeight() - size) / 2 + inset,
				(getWidth() + size) / 2 - inset, (getHeight() + size) / 2 - inset);
		paint.setColor(0x33000000);
		canvas.drawOval(oval, paint);
		paint.setColor(0xFFFD4A2E);
		// For example, 30 of 120 sweeps 90 degrees, ending at three o'clock.
		canvas.drawArc(oval, -90, max > 0 ? 360f * progress / max : 0, false, paint);
	}
}
