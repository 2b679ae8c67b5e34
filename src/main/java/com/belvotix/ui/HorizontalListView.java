/*
 * Wraps a HorizontalScrollView holding a LinearLayout row, and rebuilds every child view from the
 * adapter whenever the adapter is set or reports a change. Measuring and layout pass straight
 * through to the scroller, and selection only scrolls the row.
 */
package com.belvotix.ui;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

/**
 * Horizontally scrolling row of an adapter's views; a tap on an item goes to the
 * OnItemClickListener with its adapter position.
 */
public class HorizontalListView extends AdapterView<ListAdapter> {
	private final HorizontalScrollView scroller;
	private final LinearLayout row;
	private ListAdapter adapter;
	/**
	 * -1 means no selection; getSelectedView returns null for any index outside the row.
	 */
	private int selected = -1;
	private final DataSetObserver observer = new DataSetObserver() {
		@Override
		public void onChanged() {
			fill();
		}

		@Override
		public void onInvalidated() {
			fill();
		}
	};

	public HorizontalListView(Context context) {
		this(context, null);
	}

	public HorizontalListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		scroller = new HorizontalScrollView(context);
		scroller.setHorizontalScrollBarEnabled(false);
		row = new LinearLayout(context);
		scroller.addView(row, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.MATCH_PARENT));
		// AdapterView.addView throws, so the scroller is attached with addViewInLayout.
		addViewInLayout(scroller, -1, new LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT), true);
	}

	@Override
	public ListAdapter getAdapter() {
		return adapter;
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		// The old adapter is unregistered so its changes no longer rebuild this row.
		if (this.adapter != null) {
			this.adapter.unregisterDataSetObserver(observer);
		}
		this.adapter = adapter;
		if (adapter != null) {
			adapter.registerDataSetObserver(observer);
		}
		fill();
	}

	private void fill() {
		// Rebuilds from scratch with no view recycling, so every item view is created again on
		// each change.
		row.removeAllViews();
		if (adapter == null) {
			return;
		}
		for (int i = 0; i < adapter.getCount(); i++) {
			final int position = i;
			View child = adapter.getView(i, null, row);
			child.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Routes the tap through AdapterView so the OnItemClickListener sees the
					// adapter position and id.
					performItemClick(v, position, adapter.getItemId(position));
				}
			});
			row.addView(child);
		}
	}

	@Override
	public View getSelectedView() {
		return selected >= 0 && selected < row.getChildCount() ? row.getChildAt(selected) : null;
	}

	/** Scrolls the row so that the item at position starts at the left edge. */
	@Override
	public void setSelection(final int position) {
		selected = position;
		// Posted so the scroll runs after pending layout, when the child's left edge is known; a
		// position past the row does nothing.
		scroller.post(new Runnable() {
			@Override
			public void run() {
				View child = getSelectedView();
				if (child != null) {
					scroller.smoothScrollTo(child.getLeft(), 0);
				}
			}
		});
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// The first pass lets the scroller report the size it wants; the second forces it to the
		// size this view settled on.
		scroller.measure(widthMeasureSpec, heightMeasureSpec);
		int width = resolveSize(scroller.getMeasuredWidth(), widthMeasureSpec);
		int height = resolveSize(scroller.getMeasuredHeight(), heightMeasureSpec);
		scroller.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
				MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
		setMeasuredDimension(width, height);
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		// The scroller always fills this view; its row may be wider and scrolls inside it.
		scroller.layout(0, 0, right - left, bottom - top);
	}
}
