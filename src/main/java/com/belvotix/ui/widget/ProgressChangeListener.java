/*
 * percent is progress divided by max as a fraction, not scaled by 100, and it is 0 when max is 0.
 */
package com.belvotix.ui.widget;

/**
 * Called by a CircularProgressBar after each change of its progress or max.
 */
public interface ProgressChangeListener {
	void onProgressChanged(int progress, int max, float percent);
}
