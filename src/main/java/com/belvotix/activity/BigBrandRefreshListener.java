/*
 * Routes pull gestures to LikeOfBigActivity.loadBrands: a refresh passes "0" with false, and
 * load-more passes the rec_id of the last loaded brand with true.
 */
package com.belvotix.activity;

import android.widget.ListView;

import com.belvotix.ui.pullrefreshview.PullRefreshListener;
import com.belvotix.ui.pullrefreshview.PullRefreshView;

class BigBrandRefreshListener implements PullRefreshListener<ListView> {
	final LikeOfBigActivity activity;

	BigBrandRefreshListener(LikeOfBigActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh(PullRefreshView<ListView> refreshView) {
		activity.loadBrands("0", false);
	}

	@Override
	public void onLoadMore(PullRefreshView<ListView> refreshView) {
		// Needs at least one brand in brandList, because the last element's rec_id is read.
		activity.loadBrands(activity.brandList.get(activity.brandList.size() - 1).rec_id, true);
	}
}
