/*
 * Binds a list of favourite shops into rows for a ListView. getView reuses recycled rows through
 * FavoriteShopViewHolder, fills name and address after URL-decoding them, loads the shop image
 * through the shared ImageLoader, and attaches a ShopMapClickListener that opens the shop on a
 * map. The adapter keeps the list the activity hands in, and ShopMapClickListener reads that same
 * list through the adapter.
 */
package com.belvotix.activity.myinfo;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.belvotix.R;
import com.belvotix.bean.FavoriteShop;
import com.belvotix.util.ImageUrl;
import com.belvotix.util.UrlEncoder;

import java.util.List;

class FavoriteShopAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    /**
     * Package-visible so ShopMapClickListener can start the map screen from this activity.
     */
    final FavoriteShopActivity activity;
    private Context context;
    /**
     * Stored as given, not copied, so it is read by position here and by ShopMapClickListener.
     */
    List<FavoriteShop.Shop> shops;

    public FavoriteShopAdapter(FavoriteShopActivity activity, Context context, List shops) {
        this.activity = activity;
        this.context = context;
        this.shops = shops;
    }

    @Override
    public int getCount() {
        return this.shops.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the boxed position rather than the shop, so callers of getItem get an Integer.
        return Integer.valueOf(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        this.inflater = LayoutInflater.from(this.context);
        FavoriteShopViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.activity_my_shop_item, parent, false);
            holder = new FavoriteShopViewHolder(activity);
            holder.imageView = ((ImageView) convertView.findViewById(R.id.my_collection_img));
            holder.nameView = ((TextView) convertView.findViewById(R.id.my_shop_name_id));
            holder.addressView = ((TextView) convertView.findViewById(R.id.my_shop_address_id));
            holder.badgeView = ((ImageView) convertView.findViewById(R.id.my_shop_star));
            convertView.setTag(holder);
        } else {
            holder = (FavoriteShopViewHolder) convertView.getTag();
        }
        // A new listener is set on every bind, so a recycled row opens the map for its current
        // position, not the one it was first built for.
        convertView.setOnClickListener(new ShopMapClickListener(this, position));
        holder.nameView.setText(UrlEncoder.decode(this.shops.get(position).name));
        holder.addressView.setText(UrlEncoder.decode(this.shops.get(position).address));
        // Appends ".jpg" to the stored image name before ImageUrl builds the full address; e.g.
        // image_url "abc" becomes "abc.jpg" first.
        String str = ImageUrl.toImageUrl(this.shops.get(position).image_url + ".jpg");
        // activity.imageLoader is passed as the display-options argument of displayImage.
        ImageLoader.getInstance().displayImage(str, holder.imageView, activity.imageLoader);
        return convertView;
    }
}
