/*
 * Supplies the cells of a grid of diaries, one ImageView per Invitation.Diary, loaded
 * asynchronously by the shared Universal Image Loader instance. Each cell gets a
 * DiaryClickListener. The context and diary list are package-visible because DiaryClickListener
 * reads them to launch the detail screen. Cells are recycled through a DiaryViewHolder kept in the
 * view's tag.
 */
package com.belvotix.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.belvotix.R;
import com.belvotix.bean.Invitation;

import java.util.List;

public class DiaryGridAdapter extends BaseAdapter {
    

    Context context;
    List<Invitation.Diary> diaries;
    private ImageLoader imageLoader;
    private DisplayImageOptions displayOptions;
    
    public DiaryGridAdapter(Context context, List<Invitation.Diary> diaries) {
        this.context = context;
        this.diaries = diaries;
        imageLoader = ImageLoader.getInstance();
        // The same placeholder is used while loading, for an empty URI and on failure. Images are
        // cached in memory and on disk, and decoded as RGB_565 (two bytes per pixel instead of
        // four).
        displayOptions = new DisplayImageOptions.Builder()
        .showImageOnLoading(R.drawable.default_image)
        .showImageForEmptyUri(R.drawable.default_image)
        .showImageOnFail(R.drawable.default_image)
        .cacheInMemory(true)
        .considerExifParams(true)
        .cacheOnDisk(true)
        .imageScaleType(com.nostra13.universalimageloader.core.assist.ImageScaleType.EXACTLY)
        .bitmapConfig(Bitmap.Config.RGB_565)
        .build();
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the grid shows no cells instead of throwing.
        return diaries != null ? diaries.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return diaries.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        DiaryViewHolder holder;
        // The holder is built only for a freshly inflated cell; a recycled cell already carries
        // its holder in its tag.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.single_image, null);
            holder = new DiaryViewHolder(this);
            holder.image = (ImageView) convertView.findViewById(R.id.image);
            convertView.setTag(holder);
        } else {
            holder = (DiaryViewHolder) convertView.getTag();
        }
        holder.image.setTag(diaries.get(position).image_url);
        
        if (diaries.get(position).image_url.equals(holder.image.getTag())) {
            imageLoader.displayImage("http://images.example/" + diaries.get(position).image_url + ".jpg", holder.image, displayOptions);
        }
        // A new listener on every bind, so a recycled cell opens the diary at its current position
        // rather than the one it was built for.
        holder.image.setOnClickListener(new DiaryClickListener(this, position));

        return convertView;
    }

}
