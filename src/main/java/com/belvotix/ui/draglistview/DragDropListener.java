/*
 * Positions exclude header rows; from and to always differ.
 */
package com.belvotix.ui.draglistview;

/**
 * Called when a dragged row of a DragSortListView is dropped at another position.
 */
public interface DragDropListener {
	void onDrop(int from, int to);
}
