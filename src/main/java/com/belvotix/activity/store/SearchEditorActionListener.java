/*
 * On any editor action from the search field, whatever the action id, opens SpeciesActivity with
 * the current search text as its "titlename" extra and returns true to mark the action handled.
 */
package com.belvotix.activity.store;

import android.content.Intent;
import android.view.KeyEvent;
import android.widget.TextView;

class SearchEditorActionListener implements TextView.OnEditorActionListener {

	final StoreSearchActivity activity;
	
	SearchEditorActionListener(StoreSearchActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		
		Intent intent = new Intent(activity, SpeciesActivity.class);
		intent.putExtra("titlename", activity.searchInput.getText().toString());
		activity.startActivity(intent);
		return true;
	}

}
