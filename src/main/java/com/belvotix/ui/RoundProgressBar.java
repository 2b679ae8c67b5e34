/*
 * The setters and onDraw share one lock, so a value set on another thread is never read
 * half-updated; postInvalidate queues the redraw on the UI thread.
 */
package com.belvotix.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Ring that fills clockwise from the top as progress goes from 0 to max, with the percentage in
 * its centre.
 */
public class RoundProgressBar extends View {
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final RectF oval = new RectF();
	private int max = 100;
	private int progress;

	public RoundProgressBar(Context context) {
		this(context, null);
	}

	public RoundProgressBar(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public synchronized void setMax(int max) {
		this.max = max;
		postInvalidate();
	}

	/** Clamped to 0..max; may be called from a download thread. */
	public synchronized void setProgress(int progress) {
		// Clamps against max at the time of the call, so set max first.
		this.progress = Math.max(0, Math.min(progress, max));
		postInvalidate();
	}

	@Override
	protected synchronized void onDraw(Canvas canvas) {
		float density = getResources().getDisplayMetrics().density;
		float stroke = 3 * density;
		// Subtracting the stroke width keeps the ring inside the view's shorter side.
		float radius = Math.min(getWidth(), getHeight()) / 2f - stroke;
		float cx = getWidth() / 2f, cy = getHeight() / 2f;
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(stroke);
		paint.setColor(0xFFDDDDDD);
		canvas.drawCircle(cx, cy, radius, paint);
		paint.setColor(0xFFFD4A2E);
		oval.set(cx - radius, cy - radius, cx + radius, cy + radius);
		// Long arithmetic avoids int overflow for large progress; 37 of max 200 gives 18, a 64.8
		// degree arc. A max of 0 or less shows 0%.
		int percent = max > 0 ? (int) (100L * progress / max) : 0;
		canvas.drawArc(oval, -90, 360f * percent / 100, false, paint);
		paint.setStyle(Paint.Style.FILL);
		paint.setTextSize(radius * 0.6f);
		paint.setTextAlign(Paint.Align.CENTER);
		// Shifts the baseline by half the text's ascent plus descent so the digits sit centred on
		// cy.
		canvas.drawText(percent + "%", cx, cy - (paint.descent() + paint.ascent()) / 2, paint);
	}
}
