/*
 * Context-only background item that opens SubmitImageActivity, with no extras and no Crop request.
 */
package com.belvotix.util;

import android.content.Context;
import android.content.Intent;

import com.belvotix.activity.myinfo.SubmitImageActivity;
import com.belvotix.ui.ActionSheetItemListener;

class BackgroundSelectListener implements ActionSheetItemListener {
	final private Context context;
	
	BackgroundSelectListener(final Context c){
		this.context=c;
	}
	
	@Override
	public void onItemSelected(int index) {
		// Starting from a non-Activity context would need FLAG_ACTIVITY_NEW_TASK, which is not set
		// here.
		Intent intent = new Intent(context, SubmitImageActivity.class);
		context.startActivity(intent);
	}

}
