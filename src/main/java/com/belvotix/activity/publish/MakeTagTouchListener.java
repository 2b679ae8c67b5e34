/*
 * Touch handler for the photo's tag area. A press while showDefault is true creates a TagView
 * centred on the touch point, clamps it inside a square of side selectedTab and adds it to
 * touchArea. The new tag gets click, delete and drag listeners that reach the activity through
 * this listener, and its position and number are recorded. Every press then switches from the
 * default panel to the tag panel and focuses the search input; BrandItemClickListener and
 * TagDeleteListener later set showDefault back to true.
 */
package com.belvotix.activity.publish;

import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;

import com.belvotix.AppGlobals;
import com.belvotix.ui.TagView;

import java.util.Collections;

class MakeTagTouchListener implements View.OnTouchListener
{
	final MakeTagActivity	activity;

	MakeTagTouchListener(MakeTagActivity instance)
	{
		activity = instance;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event)
	{
		switch (event.getAction())
		{
		case MotionEvent.ACTION_DOWN:
			int x = (int) event.getX();
			int y = (int) event.getY();
			// When showDefault is false a tag is already being edited, so the press only reopens
			// the panel and adds no tag.
			if (activity.showDefault)
			{
				TagView normalTagView = new TagView(activity);
				RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
						RelativeLayout.LayoutParams.WRAP_CONTENT,
						RelativeLayout.LayoutParams.WRAP_CONTENT);
				int measureWidthSpec = View.MeasureSpec.makeMeasureSpec(0,
						View.MeasureSpec.UNSPECIFIED);
				int measureHeightSpec = View.MeasureSpec.makeMeasureSpec(0,
						View.MeasureSpec.UNSPECIFIED);
				// The tag is measured before its margins are computed because centring depends on
				// its measured size.
				normalTagView.measure(measureWidthSpec, measureHeightSpec);
				// For example, a touch at (300, 400) with a 120 by 40 tag gives leftMargin 240 and
				// topMargin 380.
				params.topMargin = y - normalTagView.getMeasuredHeight() / 2;
				params.leftMargin = x - normalTagView.getMeasuredWidth() / 2;
				// The clamps treat the area as selectedTab by selectedTab; for example,
				// selectedTab 720 and a width of 120 cap leftMargin at 600.
				if (params.topMargin < 0) params.topMargin = 0;
				if (params.leftMargin < 0) params.leftMargin = 0;
				if (params.leftMargin > AppGlobals.selectedTab - normalTagView.getMeasuredWidth())
					params.leftMargin = AppGlobals.selectedTab - normalTagView.getMeasuredWidth();
				if (params.topMargin > AppGlobals.selectedTab - normalTagView.getMeasuredHeight())
					params.topMargin = AppGlobals.selectedTab - normalTagView.getMeasuredHeight();
				normalTagView.setLayoutParams(params);
				activity.touchArea.addView(normalTagView);
				activity.searchInput.setFocusable(true);
				activity.inputMethodManager.toggleSoftInput(0,
						InputMethodManager.HIDE_NOT_ALWAYS);
				// itemIndex and itemCount hold the topMargin and leftMargin, which is the tag's
				// saved position; TagDragTouchListener updates them on release.
				normalTagView.itemIndex = params.topMargin;
				normalTagView.itemCount = params.leftMargin;
				// Each tag gets the next number, one above the highest, so the first tag maps to 1.
				activity.tagCounts.put(normalTagView, activity.tagCounts.isEmpty() ? 1 : Collections.max(activity.tagCounts.values()) + 1);
				normalTagView.setClickable(true);
				normalTagView.setOnClickListener(new TagClickListener(MakeTagTouchListener.this));
				normalTagView.setOnDeleteLisner(new TagDeleteListener(MakeTagTouchListener.this));
				// The drag listener receives the same params object, so its edits move this tag
				// directly.
				normalTagView.setOnTouchListener(new TagDragTouchListener(MakeTagTouchListener.this, normalTagView, params, measureWidthSpec, measureHeightSpec));
			}
			activity.showDefault = false;
			activity.defaultPanel.setVisibility(View.GONE);
			activity.tagPanel.setVisibility(View.VISIBLE);
			activity.searchInput.setFocusable(true);
			activity.searchInput.requestFocus();
			break;
		default:
			break;
		}
		// Returning false leaves the event unconsumed.
		return false;
	}
}
