/*
 * Adapter for a profile's UGC image strip. It shows the first items of the given list, up to
 * three, each as a single image loaded through the shared ImageLoader instance.
 */
package com.belvotix.activity.myinfo;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.belvotix.R;
import com.belvotix.bean.MyInfo;

import java.util.List;

public class UgcAdapter extends BaseAdapter {
    private Context context;
    private List<MyInfo.Ugc> items;
    final PersonalPublicActivity activity;

    /**
     * items arrives as a raw List and is stored as List<MyInfo.Ugc>. Its entries must be Ugc
     * objects, or getView fails when it reads image_url.
     */
    public UgcAdapter(PersonalPublicActivity activity, Context context, List items) {
        this.activity = activity;
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        // The count is capped at 3: a list of 5 shows 3, and a list of 2 shows 2.
        return this.items.size() <= 3 ? this.items.size() : 3;
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // A new view is inflated on every call; the passed-in view is not reused.
        View v = View.inflate(this.context, R.layout.items_personal_publi_bottom, null);
        ImageView sImageView = (ImageView) v.findViewById(R.id.item_person_bottom_Sele_imageview);
        // The URL is the fixed API host prefix, then image_url, then .jpg.
        ImageLoader.getInstance().displayImage(new StringBuilder("http://api.app.example/").append(this.items.get(i).image_url).append(".jpg").toString(), sImageView);
        return v;
    }
}
