/*
 * Handles taps on the follow icon of a LatestAdapter row, and sends users who are not logged in to
 * the login screen. The first item's type sets the mode for every row. For types other than 0 or 2
 * it toggles a brand favorite through the adapter, passing the icon view with the request. For 0
 * or 2 it toggles following a user: it changes the icon and the shared
 * SubscriptionActivity.friendCount right away, then re-checks the follow limit.
 */
package com.belvotix.adapter;

import android.view.View;
import android.widget.Toast;

import com.belvotix.R;
import com.belvotix.activity.SubscriptionActivity;
import com.belvotix.util.AppNavigator;
import com.belvotix.util.AppUtils;

class FollowClickListener implements View.OnClickListener {
    
    final LatestAdapter adapter;
    private final int position;
    private final PostViewHolder holder;
    
    FollowClickListener(LatestAdapter adapter, int position, PostViewHolder holder){
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }
    
    @Override
    public void onClick(View v) {
        if (AppNavigator.isLoggedIn()) {

            // Only item 0's type is read, so all rows are treated as sharing one type.
            if (adapter.items.get(0).getType() != 0
                    && adapter.items.get(0).getType() != 2) {
                // is_rated 0 sends an add request and any other value a delete.
                if (adapter.items.get(position).is_rated == 0) {
                    adapter.updateBrandFavorite(true,
                            adapter.items.get(position).brand_id,
                            holder.photoView, position);
                } else {
                    
                    adapter.updateBrandFavorite(false,
                            adapter.items.get(position).brand_id,
                            holder.photoView, position);
                }
            } else {
                // When getNetworkType reports 0, only a toast is shown and no state changes.
                if (AppUtils.getNetworkType(adapter.context) == 0) {
                    Toast.makeText(adapter.context, "没有网络", Toast.LENGTH_SHORT)
                    .show();
                } else {
                    // is_friend 0 sends switch 1 (follow); any other value sends switch 0
                    // (unfollow).
                    if (adapter.items.get(position).is_friend == 0) {
                        adapter.updateFriendFollow(adapter.items.get(position).friend_id,
                                position, 1);
                        holder.photoView.setBackgroundResource(R.drawable.news_follow_icon);
                        // friendCount is a static counter shared across screens. It is changed
                        // here before the request's reply, so checkFollowLimit below already sees
                        // the new count.
                        SubscriptionActivity.friendCount++;
                        

                    } else {
                        adapter.updateFriendFollow(adapter.items.get(position).friend_id,
                                position, 0);
                        holder.photoView.setBackgroundResource(R.drawable.news_unfollow_icon);
                        SubscriptionActivity.friendCount--;
                    }
                    // Runs after every follow or unfollow, whichever way the count moved.
                    adapter.checkFollowLimit();
                }
            }
        } else {
            AppNavigator.startLogin(adapter.context);
        }
    }
}
