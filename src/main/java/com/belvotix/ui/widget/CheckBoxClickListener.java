/*
 * One click handler shared by the boxes of one SingleSelectCheckBoxs. Each box's tag must hold an
 * Integer key, which becomes selectedIndex before updateChecked and the listener see it.
 */
package com.belvotix.ui.widget;

import android.view.View;
import android.widget.CheckBox;

/**
 * Makes the tapped box the only checked one and reports its key to the select listener.
 */
class CheckBoxClickListener implements View.OnClickListener {
	final SingleSelectCheckBoxs view;

	CheckBoxClickListener(SingleSelectCheckBoxs view) {
		this.view = view;
	}

	@Override
	public void onClick(View v) {
		((CheckBox) v).setChecked(true);
		view.selectedIndex = (Integer) v.getTag();
		view.updateChecked(view.selectedIndex);
		if (view.selectListener != null) {
			view.selectListener.onPositionChanged(view.selectedIndex);
		}
	}
}
