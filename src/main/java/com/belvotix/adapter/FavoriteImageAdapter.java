package com.belvotix.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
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

public class FavoriteImageAdapter extends BaseAdapter {
    Context context;
    private d_2 displayOptions = new f_2().b(2130838485).c(2130838485).a(true).b(true).c(true).a(new com.e.a.b.c.c_2(0)).a();
    List<FavoriteUser> favoriteUsers;
    private g_2 imageLoader;

    public FavoriteImageAdapter(Context context, List<FavoriteUser> favoriteUsers) {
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
        // getItem always returns null and getItemId always returns 0, so callers cannot rely on
        // either.
        return null;
    }

    @Override // android.widget.Adapter
    public long getItemId(int position) {
        return 0;
    }

    @Override // android.widget.Adapter
    @SuppressLint({"ViewHolder"})
    public View getView(int position, View view, ViewGroup parent) {
        // A new view is inflated on every call and convertView is ignored; the annotation silences
        // the lint warning about this.
        View convertView = View.inflate(this.context, 2130903172, null);
        ImageView avatar = (ImageView) convertView.findViewById(R.id.image_avatar);
        // TextUtils.isEmpty covers both null and "", and because the view is freshly inflated,
        // skipping the load cannot leave a recycled avatar behind.
        if (!TextUtils.isEmpty(this.favoriteUsers.get(position).image_url)) {
            this.imageLoader.a(ImageUrl.toImageUrl(this.favoriteUsers.get(position).image_url), avatar, this.displayOptions);
        }
        convertView.setOnClickListener(new FavoriteImageClickListener(this, position));
        return convertView;
    }
}
