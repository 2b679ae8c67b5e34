/*
 * Opens a brand screen for the review at a fixed position in the adapter's reviews list, passing
 * that review's user_id and brand_id, when logged in; otherwise it opens login. The position is
 * fixed when the listener is made, so the list must still hold that entry at click time.
 */
package com.belvotix.adapter;

import android.view.View;

import com.belvotix.bean.BrandReviews;
import com.belvotix.util.AppNavigator;

class BrandReviewClickListener implements View.OnClickListener {
    final BrandReviewAdapter adapter;
    private final int position;

    BrandReviewClickListener(BrandReviewAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (AppNavigator.isLoggedIn()) {
            AppNavigator.startShowBrand(adapter.context, ((BrandReviews) adapter.reviews.get(position)).user_id,
                    ((BrandReviews) adapter.reviews.get(position)).brand_id);
        } else {
            AppNavigator.startLogin(adapter.context);
        }
    }

}
