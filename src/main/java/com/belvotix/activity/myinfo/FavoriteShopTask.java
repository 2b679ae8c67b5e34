/*
 * Fetches favourite-shop data in the background and hands it to the activity. doInBackground
 * obtains a MyInfoEngine from BeanFactory and asks it for the shop data keyed by the shopId given
 * at construction. onPostExecute casts the result and passes it, null included, to
 * activity.onShopsLoaded.
 */
package com.belvotix.activity.myinfo;

import com.belvotix.activity.AddressDataActivity;
import com.belvotix.activity.NetworkAsyncTask;
import com.belvotix.bean.FavoriteShop;
import com.belvotix.engine.MyInfoEngine;
import com.belvotix.service.BeanFactory;

class FavoriteShopTask extends NetworkAsyncTask {
    final FavoriteShopActivity activity;
    private final String shopId;

    FavoriteShopTask(FavoriteShopActivity activity, AddressDataActivity dataActivity, String shopId) {
        super(dataActivity);
        this.activity = activity;
        this.shopId = shopId;
    }

    protected FavoriteShop fetchFavoriteShop(Void... args) {
        return BeanFactory.createBean(MyInfoEngine.class).getFavoriteShop(shopId);
    }

    protected void onFavoriteShopLoaded(FavoriteShop shop) {
        activity.onShopsLoaded(shop);
    }

    @Override
    protected Object doInBackground(Object... params) {
        return fetchFavoriteShop((Void[]) params);
    }

    @Override
    protected void onPostExecute(Object result) {
        onFavoriteShopLoaded((FavoriteShop) result);
    }
}
