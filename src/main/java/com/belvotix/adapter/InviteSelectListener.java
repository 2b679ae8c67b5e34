/*
 * Toggles an invite row's select flag and keeps AppGlobals.selectedTags in step with it, adding or
 * removing the row's number. It then refreshes the adapter, which redraws the tick and the invite
 * count.
 */
package com.belvotix.adapter;

import android.text.TextUtils;
import android.view.View;

import com.belvotix.AppGlobals;

class InviteSelectListener implements View.OnClickListener {
    private final int position;
    final InviteListAdapter adapter;

    InviteSelectListener(InviteListAdapter inviteListAdapter, int i) {
        this.adapter = inviteListAdapter;
        this.position = i;
    }

    @Override
    public void onClick(View v) {
        if (this.adapter.items.get(position).select == 0) {
            this.adapter.items.get(position).select = 1;
            // With an empty number the flag is still set to 1, but the method returns before
            // notifyDataSetChanged, so the tick only appears on a later redraw.
            if (TextUtils.isEmpty(this.adapter.items.get(position).number)) {
                return;
            }
            // The number is added once on each select; deselecting removes only one matching
            // entry.
            AppGlobals.selectedTags.add(this.adapter.items.get(position).number.toString());
        } else {
            this.adapter.items.get(position).select = 0;
            // A row selected with no number was never added, so there is nothing to remove.
            if (!TextUtils.isEmpty(this.adapter.items.get(position).number)) {
                AppGlobals.selectedTags.remove(this.adapter.items.get(position).number.toString());
            }
        }
        // The refresh redraws the row icon and lets getView rewrite the invite count from
        // selectedTags.
        this.adapter.notifyDataSetChanged();
    }
}
