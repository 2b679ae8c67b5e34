/*
 * Enlarges a view's touchable area: once posted and run, it widens the view's hit rectangle by
 * four offsets and installs a TouchDelegate on the parent.
 */
package com.belvotix.util;

import android.graphics.Rect;
import android.view.TouchDelegate;
import android.view.View;

/**
 * 修改可触摸区域
 */
class TouchAreaExpander implements Runnable {
	private final View view;
	private final int topOffset;
	private final int bottomOffset;
	private final int leftOffset;
	private final int rightOffset;

	TouchAreaExpander(View view, int top, int bottom, int left, int right) {
		super();
		this.view = view;
		this.topOffset = top;
		this.bottomOffset = bottom;
		this.leftOffset = left;
		this.rightOffset = right;
	}

	@Override
	public void run() {
		Rect bounds = new Rect();
		this.view.setEnabled(true);
		// The hit rectangle is in the parent's coordinates, which is the space TouchDelegate
		// expects.
		this.view.getHitRect(bounds);

		// Positive offsets grow outward on every side. For example, bounds (10,20,50,60) with all
		// offsets 5 become (5,15,55,65).
		bounds.top -= this.topOffset;
		bounds.bottom += this.bottomOffset;
		bounds.left -= this.leftOffset;
		bounds.right += this.rightOffset;

		TouchDelegate touchDelegate = new TouchDelegate(bounds, this.view);

		// Skips installation when the parent is not a View. A parent holds only one delegate, so a
		// later call for a sibling view replaces this one.
		if (View.class.isInstance(this.view.getParent())) {
			((View) this.view.getParent()).setTouchDelegate(touchDelegate);
		}
	}
}
