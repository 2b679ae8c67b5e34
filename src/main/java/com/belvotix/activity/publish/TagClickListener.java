/*
 * Click listener attached to each new TagView; its empty onClick leaves tap handling to
 * TagDragTouchListener, which acts on touch release.
 */
package com.belvotix.activity.publish;

import android.view.View;

class TagClickListener implements View.OnClickListener
{
	final MakeTagTouchListener	parent;

	TagClickListener(MakeTagTouchListener makeTagTouchListener)
	{
		parent = makeTagTouchListener;
	}

	@Override
	public void onClick(View view)
	{
	}
}
