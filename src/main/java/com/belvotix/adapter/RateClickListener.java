package com.belvotix.adapter;

import android.view.View;

import com.belvotix.AppGlobals;
import com.belvotix.util.AppNavigator;

/**
 * Logged-out users, marked by userId "0", go to login. Otherwise it sends the opposite
 * of the current is_rated: 0 to unrate, 1 to rate.
 */
class RateClickListener implements View.OnClickListener {
    private final int position;
    private final FavoriteAvatarAdapter rateUsersAdapter;
    private final FeedItemHolder holder;
    final DiaryFeedAdapter adapter;

    RateClickListener(DiaryFeedAdapter diaryfeedadapter, int position,
            FavoriteAvatarAdapter rateUsersAdapter) {
        adapter = diaryfeedadapter;
        this.position = position;
        this.rateUsersAdapter = rateUsersAdapter;
        this.holder = diaryfeedadapter.holder;
    }

    @Override
    public void onClick(View v) {
        if (AppGlobals.userId.equals("0")) {
            AppNavigator.startLogin(adapter.context);
        } else {
            if (adapter.diaries.get(position).getDiary().is_rated == 1) {
                // The views are those of this listener's row, captured when it was bound.
                adapter.toggleRate(position, 0, rateUsersAdapter, holder.topRow,
                        holder.commentCountText, holder.photoGrid);
            } else {
                adapter.toggleRate(position, 1, rateUsersAdapter, holder.topRow,
                        holder.commentCountText, holder.photoGrid);
            }
        }
    }
}
