/*
 * Opens the page behind a tapped logo in a LatestAdapter row. When the first item's type is
 * neither 0 nor 2, it opens the brand page for the row's ugc_id and brand_id. Otherwise it opens
 * the public page of the row's friend_id.
 */
package com.belvotix.adapter;

import android.view.View;

import com.belvotix.util.AppNavigator;

class LogoClickListener implements View.OnClickListener {
    
    private final int position;
    final LatestAdapter adapter;
    
    LogoClickListener(LatestAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }
    
    @Override
    public void onClick(View v) {
        // The mode comes from item 0, not from this row.
        if (adapter.items.get(0).getType() != 0
                && adapter.items.get(0).getType() != 2) {

            AppNavigator.startShowBrand(adapter.context,
                    adapter.items.get(position).ugc_id,
                    String.valueOf(adapter.items.get(position).brand_id));
        } else {
            AppNavigator.startPersonalPublic(
                    adapter.context, adapter.items.get(position).friend_id,
                    "用户推荐");
        }
    }
}
