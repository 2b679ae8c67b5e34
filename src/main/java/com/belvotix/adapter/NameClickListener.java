/*
 * Opens the page behind a tapped name in a LatestAdapter row, choosing like LogoClickListener. It
 * opens the brand page for ugc_id and brand_id when the first item's type is neither 0 nor 2.
 * Otherwise it opens friend_id's public page.
 */
package com.belvotix.adapter;

import android.view.View;

import com.belvotix.util.AppNavigator;

class NameClickListener implements View.OnClickListener {
    
    private final int position;
    final LatestAdapter adapter;
    
    NameClickListener(LatestAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }
    
    @Override
    public void onClick(View v) {

        // Only item 0's type decides, so every row is treated as the same kind.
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
