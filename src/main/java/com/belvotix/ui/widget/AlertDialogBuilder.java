/*
 * build() creates the whole dialog: a rounded white panel with a hidden title, a message, a
 * one-pixel divider and a horizontal button row. The panel sits in a Dialog with no title bar and
 * a transparent window background, so only the panel's rounded shape shows. The setters write into
 * views that build() creates. Buttons share the row by equal weight, so one button fills it and
 * two take half each. Every method except show returns this for chaining.
 */
package com.belvotix.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Centred alert with a title, a message and up to two buttons, built in code. Call build() first;
 * a button click closes the dialog and then calls its listener.
 */
public class AlertDialogBuilder {
	private final Context context;
	/**
	 * All view fields below stay null until build() runs.
	 */
	private Dialog dialog;
	private TextView titleView;
	private TextView messageView;
	private LinearLayout buttonLayout;
	/**
	 * Kept so that only the first negative button is added.
	 */
	private TextView negativeButton;

	public AlertDialogBuilder(Context context) {
		this.context = context;
	}

	public AlertDialogBuilder build() {
		float density = context.getResources().getDisplayMetrics().density;
		// 16 dp of padding, which is 48 px at density 3.
		int pad = (int) (16 * density);
		LinearLayout root = new LinearLayout(context);
		root.setOrientation(LinearLayout.VERTICAL);
		GradientDrawable background = new GradientDrawable();
		background.setColor(Color.WHITE);
		background.setCornerRadius(8 * density);
		root.setBackgroundDrawable(background);
		titleView = new TextView(context);
		titleView.setTextColor(Color.BLACK);
		titleView.setTextSize(18);
		titleView.setGravity(Gravity.CENTER);
		titleView.setPadding(pad, pad, pad, 0);
		// Stays hidden until setTitle gives it text, so a dialog with no title has no empty gap.
		titleView.setVisibility(View.GONE);
		root.addView(titleView);
		messageView = new TextView(context);
		messageView.setTextColor(Color.BLACK);
		messageView.setTextSize(16);
		messageView.setGravity(Gravity.CENTER);
		messageView.setPadding(pad, pad, pad, pad);
		root.addView(messageView);
		View line = new View(context);
		line.setBackgroundColor(0xFFDDDDDD);
		// A divider one pixel tall whatever the density.
		root.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
		buttonLayout = new LinearLayout(context);
		root.addView(buttonLayout);
		dialog = new Dialog(context);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(root);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		// The dialog takes 80% of the screen width; a screen 1080 px wide gives 864 px.
		dialog.getWindow().setLayout((int) (context.getResources().getDisplayMetrics().widthPixels * 0.8),
				ViewGroup.LayoutParams.WRAP_CONTENT);
		return this;
	}

	public AlertDialogBuilder setTitle(String title) {
		titleView.setText(title);
		titleView.setVisibility(View.VISIBLE);
		return this;
	}

	public AlertDialogBuilder setMessage(String message) {
		messageView.setText(message);
		return this;
	}

	/** The positive button sits on the right. */
	public AlertDialogBuilder setPositiveButton(String text, View.OnClickListener listener) {
		// Added at the end of the row, so after a negative button it lands on the right; each call
		// adds another button.
		buttonLayout.addView(makeButton(text, listener));
		return this;
	}

	/** The negative button sits on the left. */
	public AlertDialogBuilder setNegativeButton(String text, View.OnClickListener listener) {
		// Once a negative button exists, later calls are ignored.
		if (negativeButton == null) {
			negativeButton = makeButton(text, listener);
			// Index 0 puts it before any positive button, whichever setter was called first.
			buttonLayout.addView(negativeButton, 0);
		}
		return this;
	}

	public void show() {
		dialog.show();
	}

	private TextView makeButton(String text, final View.OnClickListener listener) {
		TextView button = new TextView(context);
		button.setText(text);
		button.setTextColor(0xFF037BFF);
		button.setTextSize(17);
		button.setGravity(Gravity.CENTER);
		int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
		button.setPadding(0, pad, 0, pad);
		// Width 0 with weight 1 gives each button an equal share of the row.
		button.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
		button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The dialog closes even when listener is null.
				dialog.dismiss();
				if (listener != null) {
					listener.onClick(v);
				}
			}
		});
		return button;
	}
}
