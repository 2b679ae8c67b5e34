package com.belvotix.activity.store;

import android.view.View;

import com.belvotix.R;

/**Responds to the user selecting a shopping cart item.*/
class CartItemSelectListener implements View.OnClickListener {
	final CartAdapter adapter;
	private final int position;
	private final CartItemViewHolder holder;

	CartItemSelectListener(CartAdapter this_adapter, int selected_position,	CartItemViewHolder this_holder) {
		adapter = this_adapter;
		position = selected_position;
		holder = this_holder;
	}

	@Override
	public void onClick(View v) {
		// If unselected, change the selection
		if (adapter.activity.cartItems.get(position).select == 0) {
			holder.thumbnail.setImageResource(R.drawable.btn_check_enabled_selected);
			adapter.activity.selectCartItem(position);
			// Show updated selected count
			adapter.activity.selectedCount++;
			adapter.activity.updateSummary();
		} else { // If selected, change the selection
			holder.thumbnail.setImageResource(R.drawable.choice_circle_normal);
			adapter.activity.deselectCartItem(position);
			// Show updated selected count
			adapter.activity.selectedCount--;
			adapter.activity.updateSummary();
		}
	}
}
