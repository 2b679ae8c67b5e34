package com.belvotix.util;

import android.content.Context;

import com.belvotix.ui.ActionSheetItemListener;
import com.soundcloud.android.crop.a_2;

class PickPhotoListener implements ActionSheetItemListener {
	
	private final Context context;
	
	PickPhotoListener(Context context) {
		this.context = context;
	}

	@Override
	public void onItemSelected(int which) {
		a_2.a(null, context);
	}
}
