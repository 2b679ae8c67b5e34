/*
 * Supplies WheelView with a count and the text for each index, answering null outside 0..length−1
 * so the view draws blank rows past the ends.
 */
package com.belvotix.wheel.widget.adapters;

import android.content.Context;

/**
 * The items of a WheelView, taken from an array and shown with toString().
 */
public class WheelArrayAdapter<T> {
	private final T[] items;

	public WheelArrayAdapter(Context context, T[] items) {
		this.items = items;
	}

	public int getItemsCount() {
		return items.length;
	}

	public CharSequence getItemText(int index) {
		return index >= 0 && index < items.length ? String.valueOf(items[index]) : null;
	}
}
