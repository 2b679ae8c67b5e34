/*
 * Callback that WheelView invokes with the item indices before and after a change.
 */
package com.belvotix.wheel.widget;

/**
 * Called when the current item of a WheelView changes.
 */
public interface WheelChangeListener {
	void onChanged(WheelView wheel, int oldValue, int newValue);
}
