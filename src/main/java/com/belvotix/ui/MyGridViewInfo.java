/*
 * Adds nothing to MyGridView and measures to the full height of all its rows the same way.
 */
package com.belvotix.ui;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Full-height grid of the profile header (thumbnails and visitors).
 */
public class MyGridViewInfo extends MyGridView {

	public MyGridViewInfo(Context context) {
		super(context);
	}

	public MyGridViewInfo(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
