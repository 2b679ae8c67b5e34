/*
 * Receives the Integer tag of the tapped box, which is set as selectedIndex just before the call.
 */
package com.belvotix.ui.widget;

/**
 * Called by SingleSelectCheckBoxs with the key of the box just selected.
 */
public interface OnPositionChangedListener {
	void onPositionChanged(int position);
}
