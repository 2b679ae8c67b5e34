/*
 * Action-sheet item handler on MySelfFragment that opens ChangeDescriptionActivity whatever index
 * was picked, storing the intent in the fragment's shared intent field first.
 */
package com.belvotix.ui.fragment;

import android.content.Intent;

import com.belvotix.activity.myinfo.ChangeDescriptionActivity;
import com.belvotix.ui.ActionSheetItemListener;

class ChangeDescriptionListener implements ActionSheetItemListener {

    final MySelfFragment fragment;
    
    ChangeDescriptionListener(final MySelfFragment f) {
        this.fragment=f;
    }
 	@Override
	public void onItemSelected(int index) {
 		
 		fragment.intent = new Intent(fragment.context,
                ChangeDescriptionActivity.class);
 		fragment.startActivity(fragment.intent);

	}

}
