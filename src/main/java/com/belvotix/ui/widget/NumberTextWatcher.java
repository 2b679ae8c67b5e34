/*
 * Keeps NumberView.current in step with the field's text. After each edit the trimmed text is
 * parsed, and on success the number is stored and sent to the view's listener.
 */
package com.belvotix.ui.widget;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Reads the typed or button-set number into the NumberView and reports it to its listener.
 */
class NumberTextWatcher implements TextWatcher {
	final NumberView view;

	NumberTextWatcher(NumberView view) {
		this.view = view;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		try {
			view.current = Integer.parseInt(s.toString().trim());
		} catch (NumberFormatException e) {
			// Empty or non-numeric text, such as a cleared field, a lone "-" or a number beyond
			// int range, leaves current at its last value and reports nothing.
			return;
		}
		if (view.listener != null) {
			view.listener.onNumberChanged(view.current);
		}
	}
}
