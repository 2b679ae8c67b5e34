/*
 * Every child is created in the constructor in left-to-right order and starts hidden except the
 * arrow. The style and show methods only toggle visibility and text, so one row can be switched
 * between looks at any time. onDraw adds the bottom line over the children's background.
 */
package com.belvotix.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A settings row built in code: title on the left; on the right a version text, a red badge, a
 * check image and an arrow; a line along the bottom. The drop-out style replaces all of it with
 * one centred red text.
 */
public class MyLinearLayout extends LinearLayout {
	private final TextView titleView;
	private final TextView dropOutView;
	private final TextView versionView;
	private final TextView badgeView;
	private final ImageView checkImage;
	private final TextView arrowView;
	private final Paint dividerPaint = new Paint();
	private boolean showDivider = true;

	public MyLinearLayout(Context context) {
		this(context, null);
	}

	public MyLinearLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(HORIZONTAL);
		setGravity(Gravity.CENTER_VERTICAL);
		// A LinearLayout skips onDraw by default, which would leave the divider undrawn.
		setWillNotDraw(false);
		dividerPaint.setColor(0xFFDDDDDD);
		// Zero width with weight 1 lets the title take all spare width, pushing the right-hand
		// views to the edge.
		titleView = addText(16, 0xFF333333, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
		// Same weight as the title, so whichever of the two is visible fills the row.
		dropOutView = addText(16, 0xFFFD4A2E, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
		dropOutView.setGravity(Gravity.CENTER);
		versionView = addText(14, Color.GRAY, null);
		badgeView = addText(12, Color.WHITE, null);
		GradientDrawable badge = new GradientDrawable();
		badge.setShape(GradientDrawable.OVAL);
		badge.setColor(0xFFFD4A2E);
		badgeView.setBackgroundDrawable(badge);
		badgeView.setGravity(Gravity.CENTER);
		// The minimum size keeps an empty badge visible as an 8dp red dot.
		badgeView.setMinWidth(dp(8));
		badgeView.setMinHeight(dp(8));
		checkImage = new ImageView(context);
		checkImage.setVisibility(GONE);
		addView(checkImage);
		arrowView = addText(20, 0xFFBBBBBB, null);
		arrowView.setText("›");
		// The arrow is the only child visible before any style method runs.
		arrowView.setVisibility(VISIBLE);
		arrowView.setPadding(dp(8), 0, 0, 0);
	}

	/**
	 * Adds a single-line text that starts GONE; null params mean wrap-content with an 8dp left
	 * gap, while given params are used unchanged.
	 */
	private TextView addText(int sizeSp, int color, LayoutParams params) {
		TextView view = new TextView(getContext());
		view.setTextSize(sizeSp);
		view.setTextColor(color);
		view.setSingleLine(true);
		view.setVisibility(GONE);
		if (params == null) {
			params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			params.leftMargin = dp(8);
		}
		addView(view, params);
		return view;
	}

	private int dp(int value) {
		return (int) (value * getResources().getDisplayMetrics().density);
	}

	/** The plain row: white, at least 48dp high, title and arrow. */
	public void applyItemStyle() {
		setBackgroundColor(Color.WHITE);
		setMinimumHeight(dp(48));
		setPadding(dp(12), 0, dp(12), 0);
		titleView.setVisibility(VISIBLE);
	}

	/** Starts a new group: a gap above the row. */
	public void applyGroupStyle() {
		ViewGroup.LayoutParams params = getLayoutParams();
		// Takes effect only once the row sits in a parent that gives margin layout params;
		// otherwise the margin is skipped without notice.
		if (params instanceof MarginLayoutParams) {
			((MarginLayoutParams) params).topMargin = dp(10);
			setLayoutParams(params);
		}
	}

	/** One centred red text (set with setmDropOut) in place of the title and arrow. */
	public void applyDropOutStyle() {
		// Title and arrow go, but badge, version and check image keep their visibility.
		titleView.setVisibility(GONE);
		arrowView.setVisibility(GONE);
		dropOutView.setVisibility(VISIBLE);
	}

	public void setmDropOut(String text) {
		dropOutView.setText(text);
	}

	public void setTitletext(String text) {
		titleView.setText(text);
		titleView.setVisibility(VISIBLE);
	}

	public void setupTitle() {
		titleView.setVisibility(VISIBLE);
		dropOutView.setVisibility(GONE);
	}

	/** The badge text on the right; an empty text hides the badge. */
	public void setTitleSun(String text) {
		badgeView.setText(text);
		// Null or empty text hides the badge; showBadge can still show it as a dot.
		badgeView.setVisibility(text == null || text.length() == 0 ? GONE : VISIBLE);
	}

	/** Shows the badge, a red dot when it has no text. */
	public void showBadge() {
		badgeView.setVisibility(VISIBLE);
	}

	public void showVersionText() {
		// Visibility and text are set separately; the version text shows nothing until setVersion
		// runs.
		versionView.setVisibility(VISIBLE);
	}

	public void setVersion(String version) {
		versionView.setText(version);
	}

	public void showCheckImage() {
		checkImage.setVisibility(VISIBLE);
	}

	public void setCheckeImage(Drawable drawable) {
		checkImage.setImageDrawable(drawable);
	}

	/** Mode 3 shows the check image in place of the arrow; any other mode shows the arrow. */
	public void setShowMode(int mode) {
		// Any mode other than 3 also hides the check image, undoing showCheckImage.
		checkImage.setVisibility(mode == 3 ? VISIBLE : GONE);
		arrowView.setVisibility(mode == 3 ? GONE : VISIBLE);
	}

	public void hideArrow() {
		arrowView.setVisibility(GONE);
	}

	public void hideDivider() {
		showDivider = false;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (showDivider) {
			// One pixel high along the bottom, from the left padding to the right edge, so it
			// lines up under the title.
			canvas.drawRect(getPaddingLeft(), getHeight() - 1, getWidth(), getHeight(), dividerPaint);
		}
	}
}
