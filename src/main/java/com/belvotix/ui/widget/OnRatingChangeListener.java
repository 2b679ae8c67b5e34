/*
 * Receives the rating in whole stars, with fromUser as the platform reports it.
 */
package com.belvotix.ui.widget;

/**
 * Called when the rating of a ColoredRatingBar changes.
 */
public interface OnRatingChangeListener {
	void onRatingChanged(ColoredRatingBar ratingBar, float rating, boolean fromUser);
}
