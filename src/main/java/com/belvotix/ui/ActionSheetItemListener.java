/*
 * Indexes count in the order addSheetItem was called on one sheet.
 */
package com.belvotix.ui;

/**
 * Called when an ActionSheetDialog item is tapped, with the item's index (0 for the first item).
 */
public interface ActionSheetItemListener {
	void onItemSelected(int index);
}
