/*
 * Opens MapActivity for one favourite shop. On tap it reads the shop at the captured position from
 * the adapter's list and passes its latitude and longitude as the "latitude" and "longitude"
 * extras. The screen is started from the adapter's activity.
 */
package com.belvotix.activity.myinfo;

import android.content.Intent;
import android.view.View;

import com.belvotix.activity.play.MapActivity;

class ShopMapClickListener implements View.OnClickListener {
    final FavoriteShopAdapter adapter;
    private final int position;

    ShopMapClickListener(FavoriteShopAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(adapter.activity, MapActivity.class);
        intent.putExtra("latitude", adapter.shops.get(position).latitude);
        intent.putExtra("longitude", adapter.shops.get(position).longitude);
        adapter.activity.startActivity(intent);
    }
}
