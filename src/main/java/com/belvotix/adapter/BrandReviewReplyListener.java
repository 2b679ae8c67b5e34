/*
 * Click handler that opens the public profile of the user who wrote the review at the stored
 * position, with a fixed back-label string; anyone not logged in goes to login instead.
 */
package com.belvotix.adapter;

import android.view.View;

import com.belvotix.bean.BrandReviews;
import com.belvotix.util.AppNavigator;

class BrandReviewReplyListener implements View.OnClickListener {
    private final int position;
    final BrandReviewAdapter owner;

    BrandReviewReplyListener(BrandReviewAdapter brandReviewAdapter, int i) {
        this.owner = brandReviewAdapter;
        this.position = i;
    }

    @Override
    public void onClick(View v) {
        if (AppNavigator.isLoggedIn()) {
            AppNavigator.startPersonalPublic(this.owner.context, ((BrandReviews) this.owner.reviews.get(position)).user_id, "返回");
            return;
        }
        AppNavigator.startLogin(this.owner.context);
    }
}
