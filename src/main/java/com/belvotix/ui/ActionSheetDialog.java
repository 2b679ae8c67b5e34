/*
 * Builds the sheet entirely from views made in code: a grey root column holds the hidden title, a
 * scrolling item column and the cancel row, and the Dialog is pinned to the bottom of the screen.
 * Every other method touches views that builder() creates, so builder() must run first.
 */
package com.belvotix.ui;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

/**
 * Bottom sheet with an optional title, a column of items and a cancel button, built in code.
 * Call builder() first, then the chain, then show(); tapping an item closes the sheet and calls
 * its listener with the item's index.
 */
public class ActionSheetDialog {
	private final Context context;
	private Dialog dialog;
	private TextView titleView;
	private LinearLayout itemLayout;
	/**
	 * Counts added items; its value at add time becomes the index handed to that item's listener.
	 */
	private int itemCount;

	public ActionSheetDialog(Context context) {
		this.context = context;
	}

	/** Builds the dialog and its views. */
	public ActionSheetDialog builder() {
		LinearLayout root = new LinearLayout(context);
		root.setOrientation(LinearLayout.VERTICAL);
		root.setBackgroundColor(0xFFF0F0F0);
		titleView = makeText("", Color.GRAY, 13);
		// Hidden until setTitle, so a sheet without a title shows no empty row.
		titleView.setVisibility(View.GONE);
		root.addView(titleView);
		// A long item list scrolls instead of pushing the cancel row off screen.
		ScrollView scroll = new ScrollView(context);
		itemLayout = new LinearLayout(context);
		itemLayout.setOrientation(LinearLayout.VERTICAL);
		scroll.addView(itemLayout);
		root.addView(scroll);
		TextView cancel = makeText("取消", Color.BLACK, 18);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		// The 8dp gap lets the grey root show as a band between the items and cancel.
		params.topMargin = dp(8);
		root.addView(cancel, params);
		cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		dialog = new Dialog(context);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(root);
		Window window = dialog.getWindow();
		// Without a transparent window background the dialog frame would show around the grey
		// root.
		window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		window.setGravity(Gravity.BOTTOM);
		window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		return this;
	}

	/** Sets the title shown above the items. */
	public ActionSheetDialog setTitle(String title) {
		titleView.setText(title);
		titleView.setVisibility(View.VISIBLE);
		return this;
	}

	/** Whether the back key closes the sheet. */
	public ActionSheetDialog setCancelable(boolean cancelable) {
		dialog.setCancelable(cancelable);
		return this;
	}

	/** Whether a touch outside the sheet closes it. */
	public ActionSheetDialog setCanceledOnTouchOutside(boolean cancel) {
		dialog.setCanceledOnTouchOutside(cancel);
		return this;
	}

	/** Adds an item; a tap closes the sheet and calls listener.onItemSelected(its index). */
	public ActionSheetDialog addSheetItem(String text, SheetColor color,
			final ActionSheetItemListener listener) {
		// The first item gets 0, the second 1, and so on.
		final int index = itemCount++;
		// A null colour falls back to Blue.
		TextView item = makeText(text, (color == null ? SheetColor.Blue : color).color, 18);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		// The one-pixel gap lets the grey root show through as a separator line between items.
		params.topMargin = 1;
		itemLayout.addView(item, params);
		item.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The sheet closes even when listener is null.
				dialog.dismiss();
				if (listener != null) {
					listener.onItemSelected(index);
				}
			}
		});
		return this;
	}

	/** Shows the sheet. */
	public void show() {
		dialog.show();
	}

	private TextView makeText(String text, int color, int sizeSp) {
		TextView view = new TextView(context);
		view.setText(text);
		view.setTextColor(color);
		view.setTextSize(sizeSp);
		view.setGravity(Gravity.CENTER);
		view.setBackgroundColor(Color.WHITE);
		view.setPadding(0, dp(14), 0, dp(14));
		return view;
	}

	/**
	 * Converts dp to pixels, truncating: 14dp at density 1.5 gives 21 pixels, and 8dp at 2.75
	 * gives 22.
	 */
	private int dp(int value) {
		return (int) (value * context.getResources().getDisplayMetrics().density);
	}
}
