/*
 * Camera button listener for the custom photo dialog: it starts a Crop camera capture, then closes
 * the shared dialog.
 */
package com.belvotix.util;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.view.View;

import com.soundcloud.android.crop.Crop;

class AvatarCameraClickListener implements View.OnClickListener{
	private final Fragment fragment;
	private final Context context;
	
	AvatarCameraClickListener(final Fragment fragment,final Context context){
		this.fragment=fragment;
		this.context=context;
	}

	@Override
	public void onClick(View v) {
		Crop.takePicture(fragment, context);
		// Relies on showPhotoDialog having set photoDialog, or this dereferences null.
		AppNavigator.photoDialog.dismiss();
	}

}
