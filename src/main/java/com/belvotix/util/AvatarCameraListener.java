/*
 * Action-sheet item that starts a Crop camera capture using only the context, with no fragment.
 */
package com.belvotix.util;

import android.content.Context;

import com.belvotix.ui.ActionSheetItemListener;
import com.soundcloud.android.crop.Crop;

class AvatarCameraListener implements ActionSheetItemListener{
	private final Context context;
	
	AvatarCameraListener(final Context c){
		this.context=c;
	}

	@Override
	public void onItemSelected(int index) {
		// The index is ignored; the result returns through handleActivityResult as
		// Crop.REQUEST_CAMERA.
		Crop.takePicture(null,context);
	}

}
