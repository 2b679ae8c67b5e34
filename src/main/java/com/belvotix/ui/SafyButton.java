/*
 * Builds an icon followed by a label in a centred horizontal row, and reads both from the layout
 * attributes at construction.
 */
package com.belvotix.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Clickable icon-and-label button; the layout gives the label with android:text and the icon with
 * android:src.
 */
public class SafyButton extends LinearLayout {
	private final ImageView imageView;
	private final TextView textView;

	public SafyButton(Context context) {
		this(context, null);
	}

	public SafyButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(HORIZONTAL);
		setGravity(Gravity.CENTER);
		setClickable(true);
		imageView = new ImageView(context);
		addView(imageView);
		textView = new TextView(context);
		// A 4dp gap between icon and label.
		textView.setPadding((int) (4 * getResources().getDisplayMetrics().density), 0, 0, 0);
		addView(textView);
		// With attrs null, from the code constructor, both values come back null and the icon and
		// label stay empty.
		TypedArray a = context.obtainStyledAttributes(attrs,
				new int[] { android.R.attr.src, android.R.attr.text });
		imageView.setImageDrawable(a.getDrawable(0));
		textView.setText(a.getText(1));
		a.recycle();
	}

	/** Sets the icon. */
	public void setImageBackgroud(Drawable drawable) {
		imageView.setImageDrawable(drawable);
	}

	/** Sets the button's background. */
	public void setBackgroundResource(Drawable drawable) {
		// An overload taking a Drawable, not View.setBackgroundResource(int), which still works
		// for resource ids.
		setBackgroundDrawable(drawable);
	}
}
