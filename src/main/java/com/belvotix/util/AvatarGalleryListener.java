/*
 * Gallery item for the avatar action sheet; it forwards the fragment so the pick result is
 * delivered to that fragment.
 */
package com.belvotix.util;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.belvotix.ui.ActionSheetItemListener;
import com.soundcloud.android.crop.Crop;

class AvatarGalleryListener implements ActionSheetItemListener{
	private final Fragment fragment;
	private final Context context;
	
	AvatarGalleryListener(final Fragment fragment,final Context context){
		this.fragment=fragment;
		this.context=context;
	}
	

	@Override
	public void onItemSelected(int index) {
		// The result arrives as Crop.REQUEST_PICK and must be passed to handleActivityResult to
		// reach cropping.
		Crop.pickImage(fragment, context);
	}

}
