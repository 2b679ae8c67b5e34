/*
 * Updates the size caption when the picked size option changes.
 */
package com.belvotix.activity.storeinfo;

import com.belvotix.ui.widget.OnPositionChangedListener;

/**
 * Shows the picked size under the size options.
 */
class SpecificationPositionListener implements OnPositionChangedListener {
	final SelectSpecificationsActivity activity;

	SpecificationPositionListener(SelectSpecificationsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPositionChanged(int position) {
		// The position is used as an index into sparrayM, so it must lie inside that list.
		activity.sizeTip.setText(activity.sparrayM.get(position));
	}
}
