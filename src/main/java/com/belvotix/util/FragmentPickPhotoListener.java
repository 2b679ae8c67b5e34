/*
 * Action sheet callback that opens Crop's image picker with the given fragment and context; the
 * selected index is ignored.
 */
package com.belvotix.util;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.belvotix.ui.ActionSheetItemListener;
import com.soundcloud.android.crop.Crop;

class FragmentPickPhotoListener implements ActionSheetItemListener {
	
	private final Fragment fragment;
	private final Context context;
	
	FragmentPickPhotoListener(Fragment fragment, Context context) {
		this.fragment = fragment;
		this.context = context;
	}

	@Override
	public void onItemSelected(int which) {
		Crop.pickImage(fragment, context);
	}
}
