/*
 * RelativeLayout that forces itself square, with the side equal to the width the parent allows.
 * The height the parent offers is ignored.
 */
package com.belvotix.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class SquareRelativeLayout extends RelativeLayout {

	public SquareRelativeLayout(Context context) {
		super(context);
	}
	public SquareRelativeLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	public SquareRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// getDefaultSize with 0 gives the spec size under AT_MOST or EXACTLY and 0 under
		// UNSPECIFIED, so an allowed width of 400 px measures as 400.
		setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));

		int childWidthSize = getMeasuredWidth();
		int childHeightSize = getMeasuredHeight();
		//高度和宽度一样
		widthMeasureSpec = MeasureSpec.makeMeasureSpec(childWidthSize, MeasureSpec.EXACTLY);
		// The width spec, now EXACTLY, is passed for both dimensions, so children are measured in
		// a 400 by 400 box, and an unspecified width gives 0 by 0.
		super.onMeasure(widthMeasureSpec, widthMeasureSpec);
	}

}
