package com.belvotix.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.e.a.b.d_2;
import com.e.a.b.f_2;
import com.e.a.b.g_2;
import com.belvotix.R;
import com.belvotix.bean.FavoriteUser;
import com.belvotix.util.ImageUrl;

import java.util.List;

public class FavoriteAvatarAdapter extends BaseAdapter {
    Context context;
    private d_2 displayOptions = new f_2().a(2130838485).b(2130838485).c(2130838485).a(true).b(true).c(true).a(new com.e.a.b.c.c_2(0)).a();
    List<FavoriteUser> favoriteUsers;
    private g_2 imageLoader;

    public FavoriteAvatarAdapter(Context context, List<FavoriteUser> favoriteUsers) {
        this.context = context;
        this.favoriteUsers = favoriteUsers;
        this.imageLoader = g_2.a();
    }

    @Override // android.widget.Adapter
    public int getCount() {
        return this.favoriteUsers.size();
    }

    @Override // android.widget.Adapter
    public Object getItem(int position) {
        // getItem always returns null and getItemId always returns 0.
        return null;
    }

    @Override // android.widget.Adapter
    public long getItemId(int position) {
        return 0;
    }

    @Override // android.widget.Adapter
    public View getView(int position, View view, ViewGroup parent) {
        // Inflates a fresh view on every call, so no image from a previous row is reused.
        View convertView = View.inflate(this.context, 2130903172, null);
        ImageView avatar = (ImageView) convertView.findViewById(R.id.image_avatar);
        // Only an empty string skips the load; equals is called on avatar_url, so it must be
        // non-null.
        if (!this.favoriteUsers.get(position).avatar_url.equals("")) {
            this.imageLoader.a(ImageUrl.toImageUrl(this.favoriteUsers.get(position).avatar_url), avatar, this.displayOptions);
        }
        convertView.setOnClickListener(new FavoriteAvatarClickListener(this, position));
        return convertView;
    }
}
