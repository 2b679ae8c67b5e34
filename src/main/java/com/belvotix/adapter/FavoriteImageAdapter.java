package com.belvotix.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.belvotix.R;
import com.belvotix.bean.FavoriteUser;
import com.belvotix.util.ImageUrl;

import java.util.List;

/**
 * Shows one image for each user in the supplied list and opens that user's public profile on tap.
 * getView inflates a fresh row on every call and loads image_url through the shared loader when
 * that field is neither null nor empty. It then attaches a FavoriteImageClickListener that holds
 * the row position.
 */
public class FavoriteImageAdapter extends BaseAdapter {
    Context context;
    /**
     * Unlike the avatar adapter, this sets no loading placeholder, so the view keeps its layout
     * image until the load finishes. The ic_image drawable still covers an empty URI or a failed
     * load.
     */
    private DisplayImageOptions displayOptions = new DisplayImageOptions.Builder().showImageForEmptyUri(R.drawable.ic_image).showImageOnFail(R.drawable.ic_image).cacheInMemory(true).cacheOnDisk(true).considerExifParams(true).displayer(new com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer(0)).build();
    List<FavoriteUser> favoriteUsers;
    private ImageLoader imageLoader;

    public FavoriteImageAdapter(Context context, List<FavoriteUser> favoriteUsers) {
        this.context = context;
        // Stores the caller's list reference, so the adapter shows that same list as the caller
        // changes it.
        this.favoriteUsers = favoriteUsers;
        this.imageLoader = ImageLoader.getInstance();
    }

    @Override // android.widget.Adapter
    public int getCount() {
        return this.favoriteUsers.size();
    }

    @Override // android.widget.Adapter
    public Object getItem(int position) {
        // Exposes no item and no stable id; click handling reads favoriteUsers by position
        // instead.
        return null;
    }

    @Override // android.widget.Adapter
    public long getItemId(int position) {
        return 0;
    }

    @Override // android.widget.Adapter
    @SuppressLint({"ViewHolder"})
    public View getView(int position, View view, ViewGroup parent) {
        View convertView = View.inflate(this.context, R.layout.like_person_item_image, null);
        ImageView avatar = (ImageView) convertView.findViewById(R.id.image_avatar);
        // TextUtils.isEmpty treats null and "" alike, so neither one starts a load.
        if (!TextUtils.isEmpty(this.favoriteUsers.get(position).image_url)) {
            this.imageLoader.displayImage(ImageUrl.toImageUrl(this.favoriteUsers.get(position).image_url), avatar, this.displayOptions);
        }
        convertView.setOnClickListener(new FavoriteImageClickListener(this, position));
        return convertView;
    }
}
