/*
 * Connects pull gestures on the favourite-shop list to the activity. Pulling down does nothing.
 * Loading more asks for the page after the last shop already shown, keyed by that shop's rec_id,
 * so shopList must already hold at least one shop.
 */
package com.belvotix.activity.myinfo;

import android.widget.ListView;

import com.belvotix.ui.pullrefreshview.PullRefreshListener;
import com.belvotix.ui.pullrefreshview.PullRefreshView;

class FavoriteShopRefreshListener implements PullRefreshListener<ListView> {
    final FavoriteShopActivity activity;

    FavoriteShopRefreshListener(FavoriteShopActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(PullRefreshView<ListView> refreshView) {
    }

    @Override
    public void onLoadMore(PullRefreshView<ListView> refreshView) {
        activity.loadShops(activity.shopList.get(activity.shopList.size() - 1).rec_id);
    }
}
