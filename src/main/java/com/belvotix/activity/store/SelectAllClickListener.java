/*
 * Switches between selecting and clearing every cart item, using the activity's allSelected flag
 * to pick the direction and flipping the flag afterwards.
 */
package com.belvotix.activity.store;

import android.view.View;

import com.belvotix.R;

/**Responds to the user tapping on the "select all" icon.*/
class SelectAllClickListener implements View.OnClickListener {
	final ShoppingCartActivity activity;
	
	SelectAllClickListener(ShoppingCartActivity this_activity) {
		activity = this_activity;
	}
	
	@Override public void onClick(View v) {
		// When the cart is empty the tap does nothing, and the flag and the icon keep their
		// current state.
		if (activity.cartItems.size() > 0) {
			if (activity.allSelected) {
				activity.selectAllIcon.setImageResource(R.drawable.choice_circle_normal);
				activity.deselectAll();
				activity.allSelected = false;
			}
			else {
				activity.selectAllIcon.setImageResource(R.drawable.btn_check_enabled_normal);
				activity.selectAll();
				activity.allSelected = true;
			}
		}
	}
}
