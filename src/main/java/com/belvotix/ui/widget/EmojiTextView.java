/*
 * Adds no behaviour to TextView; both constructors only pass their arguments on, so it serves as a
 * separate type for layouts and code.
 */
package com.belvotix.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * TextView for user text that may hold emoji (the text arrives already decoded).
 */
public class EmojiTextView extends TextView {

	public EmojiTextView(Context context) {
		super(context);
	}

	public EmojiTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
