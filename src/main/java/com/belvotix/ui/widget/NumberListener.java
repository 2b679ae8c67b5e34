/*
 * A single-method callback; NumberTextWatcher calls it only after a successful parse.
 */
package com.belvotix.ui.widget;

/**
 * Called by a NumberView with its number after each change.
 */
public interface NumberListener {
	void onNumberChanged(int number);
}
