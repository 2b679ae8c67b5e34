/*
 * Quantity stepper made of plus and minus images around an editable number, all inflated from
 * R.layout.number into this container. The count lives in current. The plus and minus clicks
 * change it, bounded by max above and 1 below, and then rewrite the text. setCurrent and setMax
 * let the host set both values, and setMax must come first for the plus button to raise anything,
 * since max starts at 0.
 */
package com.belvotix.ui.widget;

import android.content.Context;
import android.content.res.Resources.Theme;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.belvotix.R;

public class NumberView extends LinearLayout implements OnClickListener {
	int current, max;
	private float textSize;
	private int textColor;
	private Drawable plusDrawable;
	private Drawable minusDrawable;
	private Context context;
	private ImageView plusButton;
	private ImageView minusButton;
	private EditText numberEdit;
	NumberListener listener = null;

	public NumberView(Context context) {
		super(context);
	}

	public NumberView(final Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		Theme theme = context.getTheme();
		// Styleable indices read below are 0 for text color, 1 for text size, 2 for the plus
		// drawable and 3 for the minus drawable.
		TypedArray typeArray = theme.obtainStyledAttributes(attrs,
				R.styleable.numberView, 0, 0);
		try {
			plusDrawable = typeArray.getDrawable(2);
			minusDrawable = typeArray.getDrawable(3);
			textColor = typeArray.getColor(
					0, getResources().getColor(R.color.black_overlay));
			// getDimension returns pixels after converting the XML unit, and falls back to 12 when
			// the attribute is absent.
			textSize = typeArray.getDimension(
					1, 12);
			LayoutInflater inflater = LayoutInflater.from(context);
			LinearLayout rootView = (LinearLayout) inflater
					.inflate(R.layout.number, this, true);
			plusButton = (ImageView) rootView.findViewById(R.id.plus_button);
			minusButton = (ImageView) rootView.findViewById(R.id.minus_button);
			numberEdit = (EditText) rootView.findViewById(R.id.number_edittext);
			plusButton.setImageDrawable(plusDrawable);
			minusButton.setImageDrawable(minusDrawable);
			numberEdit.setTextColor(textColor);
			numberEdit.setTextSize(textSize);
			// current is still 0 here, so the number field starts out showing 0.
			numberEdit.setText(current + "");
			numberEdit.setSelection(numberEdit.length());
			plusButton.setOnClickListener(this);
			minusButton.setOnClickListener(this);
			// Added after setText, so the watcher is not yet listening when the initial text is
			// written.
			numberEdit.addTextChangedListener(new NumberTextWatcher(this));
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// Recycled in finally so the TypedArray is released even when inflation or a lookup
			// throws.
			typeArray.recycle();
		}

	}

	public void updateText() {
		numberEdit.setText(current + "");
	}
	public int getSum(){
		return current;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.plus_button:
			// While max is still 0 because setMax has not run, this branch never raises the count
			// and the toast shows instead.
			if (current < max) {
				current++;
			} else {
				Toast.makeText(context, "已经达到最大数量", Toast.LENGTH_SHORT).show();
			}
			// Runs on both branches, so at the limit the same number is written again.
			updateText();
			break;
		case R.id.minus_button:
			// Minus stops at 1, and at 1 or below (reachable through setCurrent) the count is left
			// unchanged.
			if (current > 1) {
				current--;
			}
			updateText();
			break;
		}
	}
	/**
	 * The value is shown as given, with no check against 1 or max.
	 */
	public void setCurrent(int i){
		this.current = i;
		updateText();
	}
	
	/**
	 * Stores only the cap, and the displayed count is not clamped to it.
	 */
	public void setMax(int i){
		this.max = i;
	}
	

	public void setonClick(NumberListener listener) {
		this.listener = listener;
	}
}
