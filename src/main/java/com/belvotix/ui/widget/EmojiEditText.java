/*
 * Adds no behaviour to EditText; both constructors only pass their arguments on, so it serves as a
 * separate type for layouts and code.
 */
package com.belvotix.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * EditText for user text that may hold emoji (the text arrives already decoded).
 */
public class EmojiEditText extends EditText {

	public EmojiEditText(Context context) {
		super(context);
	}

	public EmojiEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
