/*
 * Draws an adapter's items as stacked text rows around a centre band and turns vertical drags into
 * item changes. Touch moves accumulate in offset. Whenever offset passes half an item height, the
 * current item steps by one and offset is pulled back by a full item, so the rows, all shifted by
 * offset, do not jump. setCurrentItem is the only place that both changes the item and notifies
 * listeners, whether the change comes from code or from a drag.
 */
package com.belvotix.wheel.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.belvotix.wheel.widget.adapters.WheelArrayAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical picker showing visibleItems rows of an adapter with the current item in the middle.
 * Dragging moves the items; each time another item reaches the middle it becomes current and the
 * change listeners are told.
 */
public class WheelView extends View {
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final List<WheelChangeListener> listeners = new ArrayList<WheelChangeListener>();
	/**
	 * Row height in pixels: 36 dp, which is 108 px at density 3.
	 */
	private final int itemHeight;
	private WheelArrayAdapter<?> adapter;
	private int visibleItems = 5;
	private int currentItem;
	/**
	 * Pixel shift of every row during a drag, kept within plus or minus half an item height, and
	 * reset to 0 on release.
	 */
	private float offset;
	private float lastY;

	public WheelView(Context context) {
		this(context, null);
	}

	public WheelView(Context context, AttributeSet attrs) {
		super(context, attrs);
		float density = getResources().getDisplayMetrics().density;
		itemHeight = (int) (36 * density);
		paint.setTextAlign(Paint.Align.CENTER);
		paint.setTextSize(16 * getResources().getDisplayMetrics().scaledDensity);
	}

	/** Sets the items; the current item is kept when the new adapter still has it. */
	public void setViewAdapter(WheelArrayAdapter<?> adapter) {
		this.adapter = adapter;
		// Clamps the kept index into the new adapter's range. With an empty adapter count() is 0
		// and the clamp gives 0. Listeners are not told of this change.
		currentItem = Math.max(0, Math.min(currentItem, count() - 1));
		offset = 0;
		invalidate();
	}

	public void setVisibleItems(int count) {
		visibleItems = count;
		requestLayout();
	}

	public void addChangedListener(WheelChangeListener listener) {
		listeners.add(listener);
	}

	public int getCurrentItem() {
		return currentItem;
	}

	/** Makes index current if it is an item of the adapter, telling the listeners of a change. */
	public void setCurrentItem(int index) {
		// Out-of-range and unchanged indices are ignored, so listeners hear only real changes.
		if (index < 0 || index >= count() || index == currentItem) {
			return;
		}
		int old = currentItem;
		currentItem = index;
		invalidate();
		// Iterates over a copy so that a listener may add listeners while it is being called.
		for (WheelChangeListener listener : new ArrayList<WheelChangeListener>(listeners)) {
			listener.onChanged(this, old, index);
		}
	}

	private int count() {
		return adapter == null ? 0 : adapter.getItemsCount();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// The wanted height is visibleItems rows, for example 5 × 108 = 540 px, but the parent's
		// spec may cap or fix it.
		setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
				resolveSize(itemHeight * visibleItems, heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float center = getHeight() / 2f;
		paint.setColor(0xFFDDDDDD);
		canvas.drawLine(0, center - itemHeight / 2f, getWidth(), center - itemHeight / 2f, paint);
		canvas.drawLine(0, center + itemHeight / 2f, getWidth(), center + itemHeight / 2f, paint);
		// One extra row on each side, so a row sliding in during a drag is already drawn. With 5
		// visible items, i runs from −3 to 3.
		int half = visibleItems / 2 + 1;
		for (int i = -half; i <= half; i++) {
			// Indices past either end get null from the adapter and are skipped, leaving blank
			// rows above the first item and below the last.
			CharSequence text = adapter == null ? null : adapter.getItemText(currentItem + i);
			if (text == null) {
				continue;
			}
			float y = center + i * itemHeight + offset;
			paint.setColor(i == 0 ? Color.BLACK : Color.GRAY);
			// Subtracting the mean of descent and ascent centres the glyphs vertically on y.
			canvas.drawText(text.toString(), getWidth() / 2f,
					y - (paint.descent() + paint.ascent()) / 2, paint);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			lastY = event.getY();
			// Stops a scrolling parent from taking over the vertical drag.
			getParent().requestDisallowInterceptTouchEvent(true);
			break;
		case MotionEvent.ACTION_MOVE:
			offset += event.getY() - lastY;
			lastY = event.getY();
			// Half an item of travel moves the next item into the middle.
			while (offset > itemHeight / 2f && currentItem > 0) {
				// Example with 108 px rows: a 60 px drag down makes offset 60, which is greater
				// than 54. The item above becomes current and offset becomes −48, so the rows stay
				// where they were drawn.
				offset -= itemHeight;
				setCurrentItem(currentItem - 1);
			}
			while (offset < -itemHeight / 2f && currentItem < count() - 1) {
				offset += itemHeight;
				setCurrentItem(currentItem + 1);
			}
			// At the first or last item the loops stop stepping, and this clamp keeps the rows
			// from moving more than half an item past the end.
			offset = Math.max(-itemHeight / 2f, Math.min(itemHeight / 2f, offset));
			break;
		default:
			// Up, cancel and any other action snap the current item back to the centre line.
			offset = 0;
			break;
		}
		invalidate();
		return true;
	}
}
