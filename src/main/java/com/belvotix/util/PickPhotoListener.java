/*
 * Action sheet callback that opens Crop's image picker, passing null for the fragment and only the
 * context.
 */
package com.belvotix.util;

import android.content.Context;

import com.belvotix.ui.ActionSheetItemListener;
import com.soundcloud.android.crop.Crop;

class PickPhotoListener implements ActionSheetItemListener {
	
	private final Context context;
	
	PickPhotoListener(Context context) {
		this.context = context;
	}

	@Override
	public void onItemSelected(int which) {
		Crop.pickImage(null, context);
	}
}
