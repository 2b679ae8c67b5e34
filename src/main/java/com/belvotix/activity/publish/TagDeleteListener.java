/*
 * Removes a deleted TagView from touchArea and from tagCounts and hides the keyboard. It then
 * returns MakeTagActivity to its default panel with showDefault set, so the next press creates a
 * new tag, and calls updateConfirmColor.
 */
package com.belvotix.activity.publish;

import android.view.View;

import com.belvotix.ui.TagDeleteCallback;
import com.belvotix.ui.TagView;

class TagDeleteListener implements TagDeleteCallback
{
	final MakeTagTouchListener	parent;

	TagDeleteListener(MakeTagTouchListener makeTagTouchListener)
	{
		parent = makeTagTouchListener;
	}

	@Override
	public void onDelete(TagView view)
	{
		parent.activity.touchArea.removeView(view);
		parent.activity.inputMethodManager.hideSoftInputFromWindow(
				parent.activity.searchInput.getWindowToken(), 0);
		// Dropping the entry means later tag numbers count up from the highest remaining value.
		parent.activity.tagCounts.remove(view);
		parent.activity.defaultPanel.setVisibility(View.VISIBLE);
		parent.activity.tagPanel.setVisibility(View.GONE);
		parent.activity.showDefault = true;
		parent.activity.updateConfirmColor();
	}
}
