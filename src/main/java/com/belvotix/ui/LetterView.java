/*
 * Splits its height into 26 equal cells and maps each touch height to a cell.
 */
package com.belvotix.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Vertical A–Z index bar: touching or sliding over it reports each newly touched letter to the
 * IndexListener.
 */
public class LetterView extends View {
	private static final String LETTERS = "ABCDEFGHIJKLMNOPQRSTUVWXYZ";
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private IndexListener listener;
	/**
	 * Index of the highlighted letter, -1 when no finger is down.
	 */
	private int touched = -1;

	public LetterView(Context context) {
		this(context, null);
	}

	public LetterView(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint.setTextAlign(Paint.Align.CENTER);
		paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
	}

	public void setOnChangeListener(IndexListener listener) {
		this.listener = listener;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float cell = (float) getHeight() / LETTERS.length();
		for (int i = 0; i < LETTERS.length(); i++) {
			paint.setColor(i == touched ? Color.RED : Color.GRAY);
			// The baseline sits half a text size below the cell's middle: with cell 20 and text 24
			// pixels, letter 0 is drawn at 22.
			canvas.drawText(LETTERS.substring(i, i + 1), getWidth() / 2f,
					cell * i + (cell + paint.getTextSize()) / 2, paint);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		int action = event.getAction();
		if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
			touched = -1;
			setBackgroundColor(Color.TRANSPARENT);
		} else {
			setBackgroundColor(0x22000000);
			int index = (int) (event.getY() / getHeight() * LETTERS.length());
			// Clamps touches that slide above or below the bar to A or Z; for example, y 130 on a
			// bar 520 high gives 6, which is G.
			index = Math.max(0, Math.min(LETTERS.length() - 1, index));
			if (index != touched) {
				touched = index;
				if (listener != null) {
					listener.onIndexSelected(LETTERS.substring(index, index + 1));
				}
			}
		}
		invalidate();
		// Returning true keeps move and up events coming to this view.
		return true;
	}
}
