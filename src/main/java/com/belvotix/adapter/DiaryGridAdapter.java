package com.belvotix.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.e.a.b.d_2;
import com.e.a.b.f_2;
import com.e.a.b.g_2;
import com.belvotix.R;
import com.belvotix.bean.Invitation$Diary;

import java.util.List;

public class DiaryGridAdapter extends BaseAdapter {
    

    Context context;
    List<Invitation$Diary> diaries;
    private g_2 imageLoader;
    private d_2 displayOptions;
    
    /**
     * A null diary list is allowed and shows as an empty grid.
     */
    public DiaryGridAdapter(Context context, List<Invitation$Diary> diaries) {
        this.context = context;
        this.diaries = diaries;
        imageLoader = g_2.a();
        // Every image state shows the same default picture and decodes as RGB_565, which uses half
        // the memory of ARGB_8888.
        displayOptions = new f_2()
        .a(R.drawable.default_image)
        .b(R.drawable.default_image)
        .c(R.drawable.default_image)
        .a(true)
        .c(true)
        .b(true)
        .a(com.e.a.b.a.e.EXACTLY)
        .a(Bitmap.Config.RGB_565)
        .a();
    }

    @Override
    public int getCount() {
        // Null diaries count as zero rows; getItem still throws on a null list.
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
        // Reuses the recycled row and its tagged holder, so only new rows are inflated.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.single_image, null);
            holder = new DiaryViewHolder(this);
            holder.image = (ImageView) convertView.findViewById(R.id.image);
            convertView.setTag(holder);
        } else {
            holder = (DiaryViewHolder) convertView.getTag();
        }
        // Tags the view with the current URL so a recycled view is bound to this row's image.
        holder.image.setTag(diaries.get(position).image_url);
        
        // Always true right after the tag is set, so the load always runs.
        if (diaries.get(position).image_url.equals(holder.image.getTag())) {
            // The stored key becomes a full address by adding a host prefix and a ".jpg" suffix.
            imageLoader.a("http://images.example/" + diaries.get(position).image_url + ".jpg", holder.image, displayOptions);
        }
        holder.image.setOnClickListener(new DiaryClickListener(this, position));

        return convertView;
    }

}
