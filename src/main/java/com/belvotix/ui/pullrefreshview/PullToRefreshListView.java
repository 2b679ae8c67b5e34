/*
 * Supplies a ListView as the refreshable view and registers itself as that list's scroll listener.
 * This lets it detect the end of the list while still passing every scroll event on to a listener
 * set through setOnScrollListener. The footer is built the first time scroll loading is enabled.
 * The loading flag blocks a second onLoadMore until onPullUpRefreshComplete.
 */
package com.belvotix.ui.pullrefreshview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Pull-to-refresh ListView. With scroll loading on, reaching the last row shows a loading footer
 * and calls the listener's onLoadMore; onPullUpRefreshComplete ends it.
 */
public class PullToRefreshListView extends PullRefreshView<ListView> implements
		AbsListView.OnScrollListener {
	private AbsListView.OnScrollListener scrollListener;
	private LinearLayout footer;
	private ProgressBar footerProgress;
	private TextView footerText;
	private boolean scrollLoadEnabled;
	private boolean loading;

	public PullToRefreshListView(Context context) {
		this(context, null);
	}

	public PullToRefreshListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected ListView createRefreshableView(Context context, AttributeSet attrs) {
		ListView listView = new ListView(context);
		// Because this view is registered here, outside code must call setOnScrollListener on this
		// view and not on the ListView, or end-of-list detection stops working.
		listView.setOnScrollListener(this);
		return listView;
	}

	@Override
	protected boolean isReadyForPullDown() {
		ListView listView = getRefreshableView();
		View first = listView.getChildAt(0);
		// An empty list counts as being at its top; otherwise position 0 must be visible and its
		// top must not be scrolled above the padding.
		return first == null || (listView.getFirstVisiblePosition() == 0
				&& first.getTop() >= listView.getPaddingTop());
	}

	public void setScrollLoadEnabled(boolean enabled) {
		scrollLoadEnabled = enabled;
		// The footer is built only once; later calls only show or hide it.
		if (footer == null && enabled) {
			// The footer sits in a wrapper, so hiding it leaves a row of no height.
			FrameLayout wrapper = new FrameLayout(getContext());
			footer = new LinearLayout(getContext());
			footer.setGravity(Gravity.CENTER);
			int pad = (int) (12 * getResources().getDisplayMetrics().density);
			footer.setPadding(0, pad, 0, pad);
			footerProgress = new ProgressBar(getContext(), null, android.R.attr.progressBarStyleSmall);
			footer.addView(footerProgress);
			footerText = new TextView(getContext());
			footerText.setTextColor(Color.GRAY);
			footerText.setPadding(pad, 0, 0, 0);
			footer.addView(footerText);
			wrapper.addView(footer);
			// Added as a footer with no data that cannot be selected, so it never acts as a
			// clickable item.
			getRefreshableView().addFooterView(wrapper, null, false);
			// Puts the new footer into its idle state.
			onPullUpRefreshComplete();
		}
		if (footer != null) {
			// Disabling hides the footer but leaves it in the list.
			footer.setVisibility(enabled ? VISIBLE : GONE);
		}
	}

	/** Ends a load-more: the footer goes back to its idle text. */
	public void onPullUpRefreshComplete() {
		loading = false;
		if (footer != null) {
			footerProgress.setVisibility(GONE);
			footerText.setText("上拉加载更多");
		}
	}

	public void setOnScrollListener(AbsListView.OnScrollListener listener) {
		scrollListener = listener;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// Loading starts on idle or fling, not during touch scrolling, when the last position (the
		// footer included) is visible and the count exceeds the headers plus the footer, meaning
		// there is at least one data row. For example, one header, the footer and three rows give
		// a count of 5, which is more than 2. scrollLoadEnabled being true means the footer
		// exists.
		if (scrollLoadEnabled && !loading && scrollState != SCROLL_STATE_TOUCH_SCROLL
				&& view.getLastVisiblePosition() >= view.getCount() - 1
				&& view.getCount() > ((ListView) view).getHeaderViewsCount() + 1) {
			// Set before the listener is called, so further scroll-state changes cannot call
			// onLoadMore again.
			loading = true;
			footerProgress.setVisibility(VISIBLE);
			footerText.setText("正在加载...");
			if (listener != null) {
				listener.onLoadMore(this);
			}
		}
		// Forwarded after the load check, whatever that check decided.
		if (scrollListener != null) {
			scrollListener.onScrollStateChanged(view, scrollState);
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
			int totalItemCount) {
		if (scrollListener != null) {
			scrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
		}
	}
}
