/*
 * Click handler for opening a brand from a review row: a logged-in user goes to the brand screen
 * for the review's user_id and brand_id, and anyone else goes to login.
 */
package com.belvotix.adapter;

import android.view.View;

import com.belvotix.bean.BrandReviews;
import com.belvotix.util.AppNavigator;

class BrandReviewOpenListener implements View.OnClickListener {
    private final int position;
    final BrandReviewAdapter owner;

    BrandReviewOpenListener(BrandReviewAdapter brandReviewAdapter, int i) {
        this.owner = brandReviewAdapter;
        this.position = i;
    }

    @Override
    public void onClick(View v) {
        if (AppNavigator.isLoggedIn()) {
            // The review is looked up twice by index at click time; both reads hit the same list
            // entry.
            AppNavigator.startShowBrand(this.owner.context, ((BrandReviews) this.owner.reviews.get(position)).user_id, ((BrandReviews) this.owner.reviews.get(position)).brand_id);
            return;
        }
        AppNavigator.startLogin(this.owner.context);
    }
}
