/*
 * Action sheet callback that starts Crop's camera capture, passing null for the fragment and only
 * the context.
 */
package com.belvotix.util;

import android.content.Context;

import com.belvotix.ui.ActionSheetItemListener;
import com.soundcloud.android.crop.Crop;

class TakePhotoListener implements ActionSheetItemListener {
	
	private final Context context;
	
	TakePhotoListener(Context context) {
		this.context = context;
	}

	@Override
	public void onItemSelected(int which) {
		Crop.takePicture(null, context);
	}

}
