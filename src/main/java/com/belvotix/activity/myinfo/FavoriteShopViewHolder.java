/*
 * Caches the views of one favourite-shop row so FavoriteShopAdapter can rebind a recycled row
 * without looking them up again.
 */
package com.belvotix.activity.myinfo;

import android.widget.ImageView;
import android.widget.TextView;

class FavoriteShopViewHolder {
    ImageView imageView;
    TextView nameView;
    TextView addressView;
    ImageView badgeView;
    final FavoriteShopActivity activity;

    FavoriteShopViewHolder(FavoriteShopActivity activity) {
        this.activity = activity;
    }
}
