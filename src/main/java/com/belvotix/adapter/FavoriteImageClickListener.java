/*
 * Opens the public profile of the user at one fixed list position when an image is tapped. It
 * reads the adapter's list only at click time, so it uses whatever the list holds at that moment.
 */
package com.belvotix.adapter;

import android.view.View;

import com.belvotix.util.AppNavigator;

class FavoriteImageClickListener implements View.OnClickListener {
    final FavoriteImageAdapter owner;
    private final int position;

    FavoriteImageClickListener(FavoriteImageAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        AppNavigator.startPersonalPublic(this.owner.context, this.owner.favoriteUsers.get(this.position).user_id, "返回");
    }
}
