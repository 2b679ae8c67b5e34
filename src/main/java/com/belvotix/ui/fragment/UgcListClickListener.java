package com.belvotix.ui.fragment;

import android.content.Intent;
import android.view.View;

import com.belvotix.AppGlobals;
import com.belvotix.activity.big.ShowBrandUgcActivity;

/**
 * Opens the brand UGC screen for the logged-in user's id, passed under the "user_id"
 * extra with ugc_type 1.
 */
class UgcListClickListener implements View.OnClickListener {
	
	final UgcThumbAdapter outerHolder;
	
	UgcListClickListener(UgcThumbAdapter outerHolder) {
		this.outerHolder = outerHolder;
	}

	@Override
	public void onClick(View v) {
		// The intent is stored on the fragment rather than kept local, so the fragment holds the
		// last one launched.
		outerHolder.fragment.intent = new Intent(outerHolder.context,ShowBrandUgcActivity.class);
		outerHolder.fragment.intent.putExtra("ugc_type", 1);
		outerHolder.fragment.intent.putExtra("user_id", AppGlobals.userId);
		outerHolder.fragment.startActivity(outerHolder.fragment.intent);
	}
	
}
