package com.belvotix.activity.myinfo;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.belvotix.CategoryConstants;
import com.belvotix.R;

class ImageGridAdapter extends BaseAdapter
{
    final SubmitImageActivity activity;

    ImageGridAdapter(SubmitImageActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public int getCount()
    {
        // Each position indexes directly into categoryIconIds, so the cell count equals the array
        // length.
        return CategoryConstants.categoryIconIds.length;
    }

    @Override
    public Object getItem(int position)
    {
        // Returns the drawable resource id, boxed as an Integer.
        return CategoryConstants.categoryIconIds[position];
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        ImageHolder holder = null;
        // New cells are inflated and tagged with an ImageHolder; recycled cells reuse the holder
        // from their tag.
        if (convertView == null)
        {
            convertView = View.inflate(activity.getApplicationContext(),
                    R.layout.adapter_gridview_item_image, null);
            holder = new ImageHolder();
            holder.image = (ImageView) convertView.findViewById(R.id.grid_image);
            convertView.setTag(holder);
        }
        else
        {
            holder = (ImageHolder) convertView.getTag();
        }
        activity.imageLoader.displayImage("drawable://"
                + CategoryConstants.categoryIconIds[position], holder.image, activity.imageOptions);
        // A fresh listener per bind captures the current position and holder, so recycled cells
        // submit the icon they now show.
        holder.image.setOnClickListener(new ImageItemClickListener(this, position, holder));
        return convertView;
    }
}
