/*
 * Loads one brand review for Review_Detail. doInBackground asks a BrandReviewsEngine from
 * BeanFactory for the review with recId. onPostExecute gives it to detail.showReview.
 */
package com.belvotix.activity.news;

import com.belvotix.activity.AddressDataActivity;
import com.belvotix.activity.NetworkAsyncTask;
import com.belvotix.bean.BrandReview;
import com.belvotix.engine.BrandReviewsEngine;
import com.belvotix.service.BeanFactory;

/**
 * 检索
 */
class ReviewDetailTask extends NetworkAsyncTask<Void, Void, BrandReview> {
    final Review_Detail detail;

    ReviewDetailTask(Review_Detail detail, AddressDataActivity context, String recid) {
        super(context);
        this.detail = detail;
        this.recId = recid;
    }

    private final String recId;

    @Override
    protected BrandReview doInBackground(Void... params) {
        return BeanFactory.createBean(BrandReviewsEngine.class).getSingleBrandReview(recId);
    }

    @Override
    protected void onPostExecute(BrandReview bs) {
        // The fetched BrandReview goes straight to showReview with no check, so a null result
        // reaches it as null.
        detail.showReview(bs);
    }
}
