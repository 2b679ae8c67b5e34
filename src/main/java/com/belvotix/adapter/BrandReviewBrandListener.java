/*
 * Click handler for a review row's brand link: a logged-in user goes to the comment screen for the
 * review at the stored position, using its id and brand name, and anyone else goes to login.
 */
package com.belvotix.adapter;

import android.view.View;

import com.belvotix.bean.BrandReviews;
import com.belvotix.util.AppNavigator;

class BrandReviewBrandListener implements View.OnClickListener {
    private final int position;
    final BrandReviewAdapter owner;

    /**
     * Only the index is kept, and the review is read from owner.reviews at click time, so the
     * target follows whatever is in the list then.
     */
    BrandReviewBrandListener(BrandReviewAdapter brandReviewAdapter, int i) {
        this.owner = brandReviewAdapter;
        this.position = i;
    }

    @Override
    public void onClick(View v) {
        if (AppNavigator.isLoggedIn()) {
            AppNavigator.startReviewComment(this.owner.context, ((BrandReviews) this.owner.reviews.get(position)).id, ((BrandReviews) this.owner.reviews.get(position)).brand_name);
            return;
        }
        AppNavigator.startLogin(this.owner.context);
    }
}
