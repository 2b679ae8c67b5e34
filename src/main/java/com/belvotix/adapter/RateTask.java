/*
 * Background task that sends a rate or unrate for one diary and, on success, mirrors the change
 * locally in the flag, the count and the avatar list. rateType 1 means rate and 0 means unrate.
 * After notifyDataSetChanged, the captured row views are refreshed through updateRates.
 */
package com.belvotix.adapter;

import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvotix.bean.BeanPost;
import com.belvotix.engine.PlayPagerEngine;
import com.belvotix.service.BeanFactory;

class RateTask extends DiaryNetworkTask {
    final DiaryFeedAdapter adapter;
    private final int position;
    private final int rateType;
    private final FavoriteAvatarAdapter rateUsersAdapter;
    private final RelativeLayout rateLayout;
    private final TextView rateCountView;
    private final GridView rateUsersGrid;

    RateTask(DiaryFeedAdapter adapter, int position, int rateType,
            FavoriteAvatarAdapter rateUsersAdapter, RelativeLayout rateLayout, TextView rateCountView,
            GridView rateUsersGrid) {
        super(adapter);
        this.adapter = adapter;
        this.position = position;
        this.rateType = rateType;
        this.rateUsersAdapter = rateUsersAdapter;
        this.rateLayout = rateLayout;
        this.rateCountView = rateCountView;
        this.rateUsersGrid = rateUsersGrid;
    }

    protected BeanPost requestRate(Void... params) {
        return BeanFactory.createBean(PlayPagerEngine.class).getUgcIsRated(
                this.adapter.diaries.get(this.position).getDiary().ugc_id,
                this.rateType);
    }

    protected void onRateResult(BeanPost result) {
        // Any other reply, including null, leaves the bean untouched, so the button keeps its old
        // state.
        if (result != null && result.status == 1) {
            // Unrating lowers the count by one and removes currentUser from rated_users. For
            // example, rates 9 becomes 8, which hides the count text in updateRates.
            if (this.rateType == 0) {
                this.adapter.diaries.get(this.position).getDiary().is_rated = 0;
                this.adapter.diaries.get(this.position).getDiary().rates--;
                this.adapter.diaries.get(this.position).getDiary().rated_users
                        .remove(this.adapter.currentUser);
            } else {
                // Rating adds one and puts currentUser first, so the new avatar appears at the
                // front of the grid. For example, rates 8 becomes 9 and the count text shows "9".
                this.adapter.diaries.get(this.position).getDiary().is_rated = 1;
                this.adapter.diaries.get(this.position).getDiary().rates++;
                this.adapter.diaries.get(this.position).getDiary().rated_users.add(0,
                        this.adapter.currentUser);
            }
            // Rebinds all rows, then refreshes the captured row, count and grid directly with the
            // adapter made at bind time.
            adapter.notifyDataSetChanged();
            this.adapter.updateRates(this.position, this.rateUsersAdapter, this.rateLayout,
                    this.rateCountView,
                    this.rateUsersGrid);
        }
    }

    @Override
    protected void onPostExecute(Object result) {
        onRateResult((BeanPost) result);
    }

    @Override
    protected Object doInBackground(Object... params) {
        return requestRate((Void[]) params);
    }
}
