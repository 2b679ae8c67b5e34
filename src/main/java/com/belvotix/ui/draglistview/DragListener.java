/*
 * DragSortListView calls these in order: create once per drag, moved on each move and at release,
 * and destroy on drop.
 */
package com.belvotix.ui.draglistview;

import android.graphics.Point;
import android.view.View;

/**
 * Makes, moves and disposes of the floating view that a DragSortListView draws under the finger.
 */
public interface DragListener {
	View onCreateDragView(int position);

	void onDragViewMoved(View floatView, Point location, Point touch);

	void onDestroyDragView(View floatView);
}
