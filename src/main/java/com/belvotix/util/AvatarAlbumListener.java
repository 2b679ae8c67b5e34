/*
 * Action-sheet item that starts a Crop image pick using only the context, with no fragment.
 */
package com.belvotix.util;

import android.content.Context;

import com.belvotix.ui.ActionSheetItemListener;
import com.soundcloud.android.crop.Crop;

class AvatarAlbumListener implements ActionSheetItemListener{
	private final Context context;
	
	AvatarAlbumListener(final Context c){
		this.context=c;
	}
	
	@Override
	public void onItemSelected(int index) {
		// The item index is ignored, because each sheet item gets its own listener.
		Crop.pickImage(null,context);
	}

}
