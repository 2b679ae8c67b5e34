/*
 * Action-sheet item handler that ignores the selected index and starts ChangeNameActivity from
 * MySelfFragment, keeping the new intent in the fragment's intent field.
 */
package com.belvotix.ui.fragment;

import android.content.Intent;

import com.belvotix.activity.myinfo.ChangeNameActivity;
import com.belvotix.ui.ActionSheetItemListener;

class ChangeNameListener implements ActionSheetItemListener {
    
    final MySelfFragment  fragment;
    
    ChangeNameListener(final MySelfFragment  m) {
        this.fragment=m;
    }
     
 	@Override
	public void onItemSelected(int index) {
     	
 		fragment.intent = new Intent(fragment.context,
                ChangeNameActivity.class);
 		fragment.startActivity(fragment.intent);
     }

}
