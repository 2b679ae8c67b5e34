package com.belvotix.util;

import android.content.Context;

import com.belvotix.ui.ActionSheetItemListener;
import com.soundcloud.android.crop.a_2;

class AvatarCameraListener implements ActionSheetItemListener{
	private final Context context;
	
	AvatarCameraListener(final Context c){
		this.context=c;
	}

	@Override
	public void onItemSelected(int index) {
		a_2.b(null,context);
	}

}
