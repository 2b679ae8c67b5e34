/*
 * Lays out single-choice checkboxes in a grid sized to the screen width. setData stores a map of
 * labels keyed 0 to n-1, clears earlier views and calls buildItems. buildItems inflates one
 * checkbox per key, measures each one, and derives the column count from the usable width divided
 * by the widest item. layoutRows then packs the items into equal-width horizontal rows. Every box
 * gets a CheckBoxClickListener bound to this view, and updateChecked unchecks all boxes except the
 * one whose tag equals selectedIndex.
 */
package com.belvotix.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.belvotix.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SingleSelectCheckBoxs extends LinearLayout {
	@SuppressLint("UseSparseArrays")
	private Map<Integer, String> items = new HashMap<Integer, String>();
	/**
	 * -1 matches no item tag, so calling updateChecked while it is -1 unchecks every box.
	 */
	int selectedIndex = -1;
	private List<View> itemViews = new ArrayList<View>();
	private LayoutInflater inflater;
	private WindowManager windowManager;
	private int screenWidth, maxItemWidth;
	private int columnCount = -1;
	private Context context;
	private LinearLayout rowContainer;
    /**
     * Public and assigned by setOnSelectListener; CheckBoxClickListener calls it.
     */
    public OnPositionChangedListener selectListener;
	public SingleSelectCheckBoxs(Context context) {
		super(context);
	}

	public SingleSelectCheckBoxs(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		windowManager = (WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE);
		// Screen width in pixels is captured once, here, and every width computation below uses
		// it.
		screenWidth = windowManager.getDefaultDisplay().getWidth();
	}

	private void buildItems() {
		View rootView = inflater.inflate(R.layout.view_single_select_chk, this);
		rowContainer = (LinearLayout) rootView
				.findViewById(R.id.row_container);
		if (items == null || items.size() == 0) {
			return;
		}
		// Keys are looked up as 0 to size-1, so the map must use consecutive integers from 0, and
		// the tag i is that position.
		for (int i = 0; i < items.size(); i++) {
			// Inflated with no parent so the view can be added to a row later.
			View aView = inflater.inflate(R.layout.item_single_select, null);
			CheckBox subItem = (CheckBox) aView
					.findViewById(R.id.item_checkbox);
			subItem.setOnClickListener(new CheckBoxClickListener(this));
			subItem.setText(items.get(i));
			subItem.setTag(i);
			itemViews.add(aView);
			// UNSPECIFIED specs give each item its natural width, which is used to find the widest
			// one.
			measureView(aView);
			int measureWidth = aView.getMeasuredWidth();
			if (measureWidth > maxItemWidth) {
				maxItemWidth = measureWidth;
			}
		}
		// For example, a 1080 px screen at density 3 has 1080 - 48 = 1032 px usable, and an item
		// that is 300 px at its widest gives 3 columns, since the division truncates.
		columnCount = (screenWidth - dp2px(context, 16)) / maxItemWidth;
		// An item wider than the usable width gives 0 columns, which is raised to 1.
		if (columnCount == 0) {
			columnCount = 1;
		}
		layoutRows();
	}
	void updateChecked(int i){
		for(View subView : itemViews){
			CheckBox subItem = (CheckBox) subView
					.findViewById(R.id.item_checkbox);
			// The Integer tag is unboxed for the comparison, and the selected box is left as it
			// is.
			if((Integer)subItem.getTag() != selectedIndex){
				subItem.setChecked(false);
			}
		}
	}
	private void setItemWidth(View aView,int width){
		LinearLayout itemContainer = (LinearLayout) aView
				.findViewById(R.id.item_check_container);
		LayoutParams params = new LayoutParams(width,
				LayoutParams.MATCH_PARENT);
		itemContainer.setLayoutParams(params);
	}

	private void layoutRows() {
		int rowsNum = itemViews.size() / columnCount,
				remainNum = itemViews.size() % columnCount;
		int itemWidth = (screenWidth - dp2px(context, 16)) / columnCount;
		for (int i = 0; i < rowsNum; i++) {
			LinearLayout aRow = getNewRow();
			for (int j = 0; j < columnCount; j++) {
				View aView = itemViews.get(i * columnCount + j);
				setItemWidth(aView, itemWidth);
				aRow.addView(aView);
			}
			rowContainer.addView(aRow);
		}
		// A partial last row is built only when at least one full row exists, and fewer items than
		// columns go to the branch below.
		if (remainNum != 0 && rowsNum > 0) {
			LinearLayout remainRow = getNewRow();
			for (int i = 0; i < remainNum; i++) {
				View aView = itemViews.get(rowsNum * columnCount + i);
				setItemWidth(aView, itemWidth);
				remainRow.addView(aView);
			}
			rowContainer.addView(remainRow);
		} else if(rowsNum == 0){
			//单个处理
			LinearLayout soloRow = getNewRow();
			for(int i =0;i<items.size();i++){
				View aView = itemViews.get(i);
				// With 2 items and 1032 px usable, each item gets 516 px, so the single row fills
				// the width.
				setItemWidth(aView, (screenWidth - dp2px(context, 16)) / items.size());
				soloRow.addView(aView);
			}
			rowContainer.addView(soloRow);
		}
	}

	private LinearLayout getNewRow() {
		// Each row is horizontal, full width, and as tall as its tallest item.
		LinearLayout aRow = new LinearLayout(context);
		LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT);
		aRow.setOrientation(LinearLayout.HORIZONTAL);
		aRow.setLayoutParams(params);
		return aRow;
	}

	public int dp2px(Context context, float dpValue) {
		final float scale = context.getResources().getDisplayMetrics().density;
		// Rounds to the nearest pixel, for example 16 dp at density 2.75 gives 44 + 0.5, which
		// truncates to 44.
		return (int) (dpValue * scale + 0.5f);
	}

	public void measureView(View view) {
		if (view == null) {
			return;
		}
		int width = View.MeasureSpec.makeMeasureSpec(0,
				View.MeasureSpec.UNSPECIFIED);
		int height = View.MeasureSpec.makeMeasureSpec(0,
				View.MeasureSpec.UNSPECIFIED);
		view.measure(width, height);
	}

	public void setData(Map<Integer, String> data) {
		this.items = data;
		// A second call replaces the boxes of the first.
		removeAllViews();
		// Cleared because the old item views still belong to the old rows, and adding a view that
		// already has a parent throws IllegalStateException.
		itemViews.clear();
		// Reset so that the widest item is found again from the new labels only.
		maxItemWidth = 0;
		buildItems();
	}
	public void setOnSelectListener(OnPositionChangedListener selectListener){
		this.selectListener = selectListener;
	}
}
