/*
 * A GestureDetector watches every touch for a long press; startDrag then hides the pressed row,
 * builds its floating copy and sets v to 2, after which this view intercepts and consumes all
 * touch events. Each move clamps the copy, finds the row under its middle and redraws; release
 * removes the copy, shows the row and reports the move.
 */
package com.belvotix.ui.draglistview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

/**
 * ListView whose rows can be reordered: a long press lifts the row as a floating image that
 * follows the finger, and letting go calls the DragDropListener with the row's old and new
 * positions (adapter positions, headers not counted).
 */
public class DragSortListView extends ListView {
	/** Drop target: the first and second slot of the gap (one slot here, so equal). */
	int j, k;
	/** Position of the dragged row. */
	int m;
	/** 0 idle, 1 dropping or removing, 2 dragging. */
	int v;
	/** Top-left corner of the floating view. */
	Point b = new Point();
	/** Whether a removal slides the floating view away at al pixels per second. */
	boolean ak;
	float al;
	/**
	 * Last finger point during a drag, passed to the DragListener.
	 */
	private final Point touch = new Point();
	private final DragListener floatViewManager = new DragImageBuilder(this);
	private final GestureDetector detector;
	private DragDropListener dropListener;
	private View floatView;
	private View hiddenRow;
	/**
	 * Finger distance below the pressed row's top, kept so the copy does not jump when the drag
	 * starts.
	 */
	private int touchOffsetY;

	public DragSortListView(Context context) {
		this(context, null);
	}

	public DragSortListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
			@Override
			public void onLongPress(MotionEvent e) {
				startDrag(e);
			}
		});
	}

	public void setDropListener(DragDropListener listener) {
		dropListener = listener;
	}

	private void startDrag(MotionEvent e) {
		int position = pointToPosition((int) e.getX(), (int) e.getY()) - getHeaderViewsCount();
		// Starts only when idle, on a real row, and not on a header or footer.
		if (v != 0 || position < 0 || getAdapter() == null
				|| position >= getCount() - getHeaderViewsCount() - getFooterViewsCount()) {
			return;
		}
		View child = getChildAt(position + getHeaderViewsCount() - getFirstVisiblePosition());
		floatView = floatViewManager.onCreateDragView(position);
		if (child == null || floatView == null) {
			return;
		}
		// The copy takes the row's width and natural height.
		floatView.measure(MeasureSpec.makeMeasureSpec(child.getWidth(), MeasureSpec.EXACTLY),
				MeasureSpec.makeMeasureSpec(b(position, child, false), MeasureSpec.EXACTLY));
		floatView.layout(0, 0, floatView.getMeasuredWidth(), floatView.getMeasuredHeight());
		touchOffsetY = (int) e.getY() - child.getTop();
		b.set(child.getLeft(), child.getTop());
		hiddenRow = child;
		// The real row stays in place but invisible, leaving a gap where the copy was lifted from.
		child.setVisibility(INVISIBLE);
		m = j = k = position;
		v = 2;
		// The list itself stops tracking this touch; the drag takes it over.
		MotionEvent cancel = MotionEvent.obtain(e);
		cancel.setAction(MotionEvent.ACTION_CANCEL);
		super.onTouchEvent(cancel);
		cancel.recycle();
		invalidate();
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// The detector sees every event, including those a child consumes, so long presses on any
		// row are noticed.
		detector.onTouchEvent(ev);
		return super.dispatchTouchEvent(ev);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// While dragging, moves go to this view's onTouchEvent instead of to the rows.
		return v == 2 || super.onInterceptTouchEvent(ev);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (v != 2) {
			return super.onTouchEvent(ev);
		}
		touch.set((int) ev.getX(), (int) ev.getY());
		b.y = touch.y - touchOffsetY;
		switch (ev.getAction()) {
		case MotionEvent.ACTION_MOVE:
			dragFloatView(true);
			// Near the top or bottom edge the list scrolls under the floating row.
			int edge = getHeight() / 8;
			if (touch.y < edge) {
				smoothScrollBy(-edge / 2, 0);
			} else if (touch.y > getHeight() - edge) {
				smoothScrollBy(edge / 2, 0);
			}
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			dragFloatView(false);
			// State 1 covers the short step while the copy is removed and the drop reported; g
			// resets it to 0.
			v = 1;
			n();
			g();
			break;
		}
		return true;
	}

	/** Keeps the floating view inside the list and works out the drop target under its middle. */
	void dragFloatView(boolean invalidate) {
		if (floatView == null) {
			return;
		}
		int height = floatView.getHeight();
		// Lets the copy hang at most half its height past either edge: a 100 pixel copy in an 800
		// pixel list keeps b.y between -50 and 750.
		b.y = Math.max(-height / 2, Math.min(getHeight() - height / 2, b.y));
		floatViewManager.onDragViewMoved(floatView, b, touch);
		int position = pointToPosition(getWidth() / 2, b.y + height / 2);
		int count = getCount() - getHeaderViewsCount() - getFooterViewsCount();
		if (position != INVALID_POSITION) {
			// Clamped so a point over a header or footer maps to the first or last row.
			j = k = Math.max(0, Math.min(count - 1, position - getHeaderViewsCount()));
		} else if (b.y + height / 2 >= getHeight() - getPaddingBottom()) {
			j = k = count - 1;
		}
		if (invalidate) {
			invalidate();
		}
	}

	/** Removes the floating view. */
	void n() {
		if (floatView != null) {
			floatView.setVisibility(GONE);
			floatViewManager.onDestroyDragView(floatView);
			floatView = null;
			invalidate();
		}
	}

	/** Natural height of the row at position, whatever height it is laid out with now. */
	int b(int position, View child, boolean invalidChildHeight) {
		child.measure(MeasureSpec.makeMeasureSpec(child.getWidth(), MeasureSpec.EXACTLY),
				MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
		return child.getMeasuredHeight();
	}

	/** Ends a drop: the rows show again and the listener moves the dragged row. */
	void g() {
		if (hiddenRow != null) {
			hiddenRow.setVisibility(VISIBLE);
			hiddenRow = null;
		}
		v = 0;
		// Nothing is reported when the row lands where it started; changing the adapter itself is
		// left to the listener.
		if (dropListener != null && m != j) {
			dropListener.onDrop(m, j);
		}
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);
		// Drawn after the rows so the copy sits on top of them.
		if (floatView != null && v == 2) {
			int save = canvas.save();
			canvas.translate(b.x, b.y);
			floatView.draw(canvas);
			canvas.restoreToCount(save);
		}
	}
}
