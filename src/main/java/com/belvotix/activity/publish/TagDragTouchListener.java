/*
 * Lets the user drag one TagView within a square of side selectedTab and toggle its close button
 * with a tap. Moves use raw screen coordinates: the change since the last event is added to the
 * view's current left and top, and the clamped result is written into the LayoutParams shared with
 * MakeTagTouchListener. On release, a press that moved less than 10 pixels on each axis counts as
 * a tap, and the final margins are saved in itemIndex and itemCount.
 */
package com.belvotix.activity.publish;

import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.belvotix.AppGlobals;
import com.belvotix.ui.TagView;

class TagDragTouchListener implements View.OnTouchListener
{
	final MakeTagTouchListener	parent;
	private final TagView		tagView;
	private final RelativeLayout.LayoutParams	params;
	private final int mMeasureHeightSpec;
	private final int	mMeasureWidthSpec;
	/**
	 * lastRawX and lastRawY track the previous event's raw position, while downRawX and downRawY
	 * keep the press position for the tap test.
	 */
	int	lastRawX;
	int	lastRawY;
	int	newLeft;
	int	newTop;
	int	downRawX;
	int	downRawY;

	TagDragTouchListener(MakeTagTouchListener instance, TagView tag, RelativeLayout.LayoutParams p,
			int measureWidthSpec, int measureHeightSpec)
	{
		parent = instance;
		tagView = tag;
		params = p;
		mMeasureWidthSpec = measureWidthSpec;
		mMeasureHeightSpec = measureHeightSpec;
		lastRawX = 0;
		lastRawY = 0;
		newLeft = 0;
		newTop = 0;
		downRawX = 0;
		downRawY = 0;
	}

	@Override
	public boolean onTouch(View view, MotionEvent event)
	{
		switch (event.getAction())
		{
		case MotionEvent.ACTION_DOWN:
			lastRawX = (int) event.getRawX();
			lastRawY = (int) event.getRawY();
			downRawX = lastRawX;
			downRawY = lastRawY;
			break;
		case MotionEvent.ACTION_UP:
			int upRawX = (int) event.getRawX();
			int upRawY = (int) event.getRawY();
			// For example, a press at (100, 200) and a release at (105, 207) give dX 5 and dY 7,
			// which counts as a tap.
			int dX = Math.abs(upRawX - downRawX);
			int dY = Math.abs(upRawY - downRawY);
			// A release close to the press point counts as a tap
			if ((dX < 10) && (dY < 10))
				if (tagView.isVisible())
				{
					tagView.hideClose();
				}
				else
				{
					tagView.showClose();
					// Showing the close button can widen the tag, so it is re-measured and
					// leftMargin is pulled in to keep the wider tag inside selectedTab.
					tagView.measure(mMeasureWidthSpec,mMeasureHeightSpec);
					if (params.leftMargin > AppGlobals.selectedTab
							- tagView.getMeasuredWidth())
						params.leftMargin = AppGlobals.selectedTab
								- tagView.getMeasuredWidth();
					tagView.setLayoutParams(params);
				}
			// The margins are saved on every release, whether it was a tap or a drag.
			tagView.itemIndex = params.topMargin;
			tagView.itemCount = params.leftMargin;
			break;
		case MotionEvent.ACTION_MOVE:
			int rawX = (int) event.getRawX();
			int rawY = (int) event.getRawY();
			int dx = rawX - lastRawX;
			int dy = rawY - lastRawY;
			// Raw coordinates stay in screen space while the view moves, so the deltas do not feed
			// back into themselves; for example, moving from raw x 300 to 312 shifts the tag 12
			// pixels right.
			newLeft = dx + tagView.getLeft();
			newTop = tagView.getTop() + dy;
			params.topMargin = newTop;
			params.leftMargin = newLeft;
			if (params.topMargin < 0) params.topMargin = 0;
			if (params.leftMargin < 0) params.leftMargin = 0;
			// These clamps use the size from the tag's most recent measure call.
			if (params.topMargin > AppGlobals.selectedTab - tagView.getMeasuredHeight())
				params.topMargin = AppGlobals.selectedTab - tagView.getMeasuredHeight();
			if (params.leftMargin > AppGlobals.selectedTab - tagView.getMeasuredWidth())
				params.leftMargin = AppGlobals.selectedTab - tagView.getMeasuredWidth();
			tagView.setLayoutParams(params);
			lastRawX = (int) event.getRawX();
			lastRawY = (int) event.getRawY();
			break;
		default:
			break;
		}
		// Returning false leaves the event to the view's own handling, so its click listener still
		// runs.
		return false;
	}
}
