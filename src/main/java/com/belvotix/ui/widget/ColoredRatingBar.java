/*
 * Sets up a platform RatingBar with five stars in steps of one. It adapts the platform change
 * callback to OnRatingChangeListener, passing this bar typed as ColoredRatingBar.
 */
package com.belvotix.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RatingBar;

/**
 * Five-star rating bar in whole stars that reports its changes to an OnRatingChangeListener.
 */
public class ColoredRatingBar extends RatingBar {

	public ColoredRatingBar(Context context) {
		this(context, null);
	}

	public ColoredRatingBar(Context context, AttributeSet attrs) {
		super(context, attrs, android.R.attr.ratingBarStyle);
		setNumStars(5);
		setStepSize(1f);
	}

	/**
	 * This is an overload, not an override: it wraps listener in a platform listener and replaces
	 * any listener set before. listener must be non-null by the time the rating changes.
	 */
	public void setOnRatingBarChangeListener(final OnRatingChangeListener listener) {
		setOnRatingBarChangeListener(new OnRatingBarChangeListener() {
			@Override
			public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
				listener.onRatingChanged(ColoredRatingBar.this, rating, fromUser);
			}
		});
	}
}
