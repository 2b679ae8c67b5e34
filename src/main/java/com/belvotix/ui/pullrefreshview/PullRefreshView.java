/*
 * A vertical LinearLayout that holds a header, which starts at height 0, and the subclass's
 * scrollable view, which fills the rest. onInterceptTouchEvent takes over a gesture once the
 * finger moves down by more than the touch slop while isReadyForPullDown is true. onTouchEvent
 * then grows the header by half of the finger's travel and, on release, either starts refreshing
 * or collapses the header. The refreshing flag blocks new drags until onPullDownRefreshComplete
 * clears it.
 */
package com.belvotix.ui.pullrefreshview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A header above a scrollable view: pulling the view down from its top past the header height and
 * letting go shows the refreshing header and calls the listener's onRefresh;
 * onPullDownRefreshComplete hides the header again.
 */
public abstract class PullRefreshView<T extends View> extends LinearLayout {
	private final T refreshableView;
	PullRefreshListener<T> listener;
	private final LinearLayout header;
	private final ProgressBar headerProgress;
	private final TextView hintText;
	private final TextView timeText;
	/**
	 * The header height in pixels that a release must reach to trigger a refresh: 60 dp, which is
	 * 120 px at density 2.
	 */
	private final int headerHeight;
	private final int touchSlop;
	private boolean pullRefreshEnabled = true;
	boolean pullLoadEnabled;
	/**
	 * True from the start of a refresh until onPullDownRefreshComplete; while it is set, no touch
	 * is intercepted.
	 */
	private boolean refreshing;
	/**
	 * True while this view owns the current gesture. It is set in onInterceptTouchEvent and
	 * cleared on up or cancel.
	 */
	private boolean dragging;
	/**
	 * The finger's previous y, used to measure how far it moved between events.
	 */
	private float lastY;

	public PullRefreshView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		headerHeight = (int) (60 * getResources().getDisplayMetrics().density);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		header = new LinearLayout(context);
		header.setGravity(Gravity.CENTER);
		headerProgress = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
		headerProgress.setVisibility(GONE);
		header.addView(headerProgress);
		LinearLayout texts = new LinearLayout(context);
		texts.setOrientation(VERTICAL);
		texts.setGravity(Gravity.CENTER_HORIZONTAL);
		// The gap between the spinner and the texts is a quarter of the header height.
		texts.setPadding(headerHeight / 4, 0, 0, 0);
		hintText = new TextView(context);
		hintText.setTextColor(Color.GRAY);
		texts.addView(hintText);
		timeText = new TextView(context);
		timeText.setTextColor(Color.GRAY);
		timeText.setTextSize(12);
		timeText.setVisibility(GONE);
		texts.addView(timeText);
		header.addView(texts);
		// The header starts at height 0, so it stays hidden until a pull or a refresh gives it a
		// height.
		addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, 0));
		// This is created after the header so the scrollable view sits below it. It runs inside
		// the superclass constructor, so subclass field initialisers have not run yet.
		refreshableView = createRefreshableView(context, attrs);
		// Height 0 with weight 1 lets the scrollable view take all the space the header leaves.
		addView(refreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
		resetHeader();
	}

	/** Makes the scrollable view; called once from the constructor. */
	protected abstract T createRefreshableView(Context context, AttributeSet attrs);

	/** True when the scrollable view shows its top, so a pull down means refresh. */
	protected abstract boolean isReadyForPullDown();

	public T getRefreshableView() {
		return refreshableView;
	}

	public void setOnRefreshListener(PullRefreshListener<T> listener) {
		this.listener = listener;
	}

	public void setPullRefreshEnabled(boolean enabled) {
		pullRefreshEnabled = enabled;
	}

	/** Kept for the callers; the views here load more by scrolling, never by a pull up. */
	public void setPullLoadEnabled(boolean enabled) {
		pullLoadEnabled = enabled;
	}

	public void setLastUpdatedLabel(CharSequence label) {
		timeText.setText("最后更新: " + label);
		// A null or empty label hides the time line.
		timeText.setVisibility(label == null || label.length() == 0 ? GONE : VISIBLE);
	}

	/** Ends a pull-down refresh: the header closes. */
	public void onPullDownRefreshComplete() {
		refreshing = false;
		resetHeader();
	}

	/**
	 * Shows the refreshing header after delayMillis for a load the caller has already started;
	 * the listener is not called.
	 */
	public void doPullRefreshing(boolean smoothScroll, long delayMillis) {
		// refreshing is set at once so that touches are ignored; if completion comes before the
		// delay, the posted check sees false and never shows the header.
		refreshing = true;
		postDelayed(new Runnable() {
			@Override
			public void run() {
				if (refreshing) {
					showRefreshing();
				}
			}
		}, delayMillis);
	}

	private void showRefreshing() {
		refreshing = true;
		setHeaderHeight(headerHeight);
		headerProgress.setVisibility(VISIBLE);
		hintText.setText("正在刷新...");
	}

	private void resetHeader() {
		setHeaderHeight(0);
		headerProgress.setVisibility(GONE);
		hintText.setText("下拉可以刷新");
	}

	private void setHeaderHeight(int height) {
		LayoutParams params = (LayoutParams) header.getLayoutParams();
		params.height = height;
		header.setLayoutParams(params);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// While disabled or refreshing, nothing is intercepted, so the child view gets every
		// touch.
		if (!pullRefreshEnabled || refreshing) {
			return false;
		}
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// Each gesture starts with no drag, using the touch-down y as its reference.
			lastY = ev.getY();
			dragging = false;
			break;
		case MotionEvent.ACTION_MOVE:
			// Only a downward move larger than the slop, while the child shows its top, starts a
			// drag; lastY is reset so the header grows from this point. For example, with a 16 px
			// slop and touch-down at y 100, a move to 110 does nothing and a move to 120 starts
			// the drag.
			if (!dragging && ev.getY() - lastY > touchSlop && isReadyForPullDown()) {
				dragging = true;
				lastY = ev.getY();
			}
			break;
		}
		// Returning true takes the rest of the gesture away from the child, so the following
		// events reach onTouchEvent.
		return dragging;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// Touches that no drag has claimed are not consumed.
		if (!dragging) {
			return false;
		}
		// The header's current height is the running state of the drag.
		int height = header.getLayoutParams().height;
		switch (ev.getAction()) {
		case MotionEvent.ACTION_MOVE:
			// Half of the finger's travel, so the header follows with some resistance.
			height = Math.max(0, height + (int) ((ev.getY() - lastY) / 2));
			lastY = ev.getY();
			// For example, a header at 40 px with a 30 px finger move down becomes 55 px; moving
			// back up shrinks it, but never below 0.
			setHeaderHeight(height);
			hintText.setText(height >= headerHeight ? "松开后刷新" : "下拉可以刷新");
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			dragging = false;
			// Only a real lift at or past headerHeight starts a refresh; a cancel or a shorter
			// pull closes the header. With headerHeight 120, a release at 130 refreshes and the
			// header settles at 120.
			if (height >= headerHeight && ev.getAction() == MotionEvent.ACTION_UP) {
				showRefreshing();
				if (listener != null) {
					listener.onRefresh(this);
				}
			} else {
				resetHeader();
			}
			break;
		}
		// Every event of an owned drag is consumed.
		return true;
	}
}
