/*
 * Shows one avatar image for each user in the supplied list and opens that user's public profile
 * on tap. getView builds a fresh row on each call and loads the avatar through the shared image
 * loader only when the URL field is non-empty. It then attaches a FavoriteAvatarClickListener that
 * holds the row position.
 */
package com.belvotix.adapter;

import android.content.Context;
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

public class FavoriteAvatarAdapter extends BaseAdapter {
    Context context;
    /**
     * RoundedBitmapDisplayer with radius 0 leaves the corners square. The placeholder shows while
     * loading, for an empty URI and on failure.
     */
    private DisplayImageOptions displayOptions = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.ic_image).showImageForEmptyUri(R.drawable.ic_image).showImageOnFail(R.drawable.ic_image).cacheInMemory(true).cacheOnDisk(true).considerExifParams(true).displayer(new com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer(0)).build();
    List<FavoriteUser> favoriteUsers;
    private ImageLoader imageLoader;

    public FavoriteAvatarAdapter(Context context, List<FavoriteUser> favoriteUsers) {
        this.context = context;
        // Stores the caller's list reference, so changes the caller makes to that list show up
        // after notifyDataSetChanged.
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
    public View getView(int position, View view, ViewGroup parent) {
        // The recycled view is ignored, so a new row is inflated on every call.
        View convertView = View.inflate(this.context, R.layout.like_person_item_image, null);
        ImageView avatar = (ImageView) convertView.findViewById(R.id.image_avatar);
        // Skips the load for an empty string; a null avatar_url makes equals throw
        // NullPointerException.
        if (!this.favoriteUsers.get(position).avatar_url.equals("")) {
            this.imageLoader.displayImage(ImageUrl.toImageUrl(this.favoriteUsers.get(position).avatar_url), avatar, this.displayOptions);
        }
        convertView.setOnClickListener(new FavoriteAvatarClickListener(this, position));
        return convertView;
    }
}
