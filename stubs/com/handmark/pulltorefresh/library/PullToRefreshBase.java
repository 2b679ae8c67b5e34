// Stands in for Chris Banes' Android-PullToRefresh (com.handmark.pulltorefresh.library) PullToRefreshBase:
// a vertical container whose header is pulled down over the top of its view to start a refresh; with
// an OnRefreshListener2 (both directions) a pull up at the end of its view asks for more.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Setting an OnRefreshListener2 is enough to turn on pull-up in this stub, while
 * Android-PullToRefresh pulls from the start only until its mode is set to allow the end as well.
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

	public interface OnRefreshListener<V extends View> {
		void onRefresh(PullToRefreshBase<V> refreshView);
	}

	public interface OnRefreshListener2<V extends View> {
		void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

		void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
	}

	private final TextView header;
	private final T refreshableView;
	private final int threshold;
	private final int touchSlop;
	private OnRefreshListener<T> onRefreshListener;
	private OnRefreshListener2<T> onRefreshListener2;
	private float downY;
	private boolean pulling;
	private boolean pullingUp;
	private boolean refreshing;

	public PullToRefreshBase(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		threshold = (int) (60 * context.getResources().getDisplayMetrics().density);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		header = new TextView(context);
		header.setGravity(Gravity.CENTER);
		addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, 0));
		refreshableView = createRefreshableView(context, attrs);
		addView(refreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
	}

	protected abstract T createRefreshableView(Context context, AttributeSet attrs);

	public final T getRefreshableView() {
		return refreshableView;
	}

	public final void setOnRefreshListener(OnRefreshListener<T> listener) {
		onRefreshListener = listener;
		onRefreshListener2 = null;
	}

	public final void setOnRefreshListener(OnRefreshListener2<T> listener) {
		onRefreshListener2 = listener;
		onRefreshListener = null;
	}

	/** Ends the refresh: the header folds away. */
	public final void onRefreshComplete() {
		// The header drops to zero at once in this stub, while Android-PullToRefresh scrolls it
		// back with an animation.
		refreshing = false;
		pulling = false;
		setHeaderHeight(0);
	}

	private void setHeaderHeight(int height) {
		header.getLayoutParams().height = height;
		header.setText(refreshing ? "正在刷新..." : height >= threshold ? "松开刷新" : "下拉刷新");
		header.requestLayout();
	}

	private boolean isReadyForPull() {
		return !refreshing && !refreshableView.canScrollVertically(-1);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			downY = event.getY();
			pulling = false;
			pullingUp = false;
			break;
		case MotionEvent.ACTION_MOVE:
			if (!pulling && isReadyForPull() && event.getY() - downY > touchSlop) {
				downY = event.getY();
				pulling = true;
			} else if (!pulling && onRefreshListener2 != null && !refreshing
					&& !refreshableView.canScrollVertically(1) && downY - event.getY() > touchSlop) {
				downY = event.getY();
				pullingUp = true;
			}
			break;
		}
		return pulling || pullingUp;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// A pull up shows no footer or progress in this stub, unlike Android-PullToRefresh, which
		// draws a loading view at the end.
		if (pullingUp) {
			int action = event.getActionMasked();
			if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
				pullingUp = false;
				if (downY - event.getY() >= threshold) {
					refreshing = true;
					onRefreshListener2.onPullUpToRefresh(this);
				}
			}
			return true;
		}
		if (!pulling) {
			return super.onTouchEvent(event);
		}
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_MOVE:
			setHeaderHeight(Math.max(0, (int) (event.getY() - downY) / 2));
			return true;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			pulling = false;
			if (header.getLayoutParams().height >= threshold) {
				refreshing = true;
				setHeaderHeight(threshold);
				if (onRefreshListener != null) {
					onRefreshListener.onRefresh(this);
				} else if (onRefreshListener2 != null) {
					onRefreshListener2.onPullDownToRefresh(this);
				}
			} else {
				setHeaderHeight(0);
			}
			return true;
		}
		return true;
	}
}
