/*
 * Shows SearchBigActivity's brandList as rows with name, description and logo. Unlike
 * BrandListAdapter, it returns the brand from getItem and uses the position as the id. It also
 * attaches no click listener, so taps must be handled at list level, as SearchItemClickListener
 * does for brand rows.
 */
package com.belvotix.activity.big;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.belvotix.R;

class SearchBrandAdapter extends BaseAdapter {
    final SearchBigActivity activity;

    SearchBrandAdapter(SearchBigActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return activity.brandList.size();
    }

    @Override
    public Object getItem(int i) {
        return activity.brandList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        View v;
        TextView tv;
        TextView tv2;
        ImageView img;
        if (view == null) {
            // This inflates brand_list_item_layout, not the layout BrandListAdapter uses. A
            // recycled row is reused, and every field is set again below.
            v = View.inflate(activity, R.layout.brand_list_item_layout, null);
        } else {
            v = view;
        }
        tv = (TextView) v.findViewById(R.id.brand_name);
        tv.setTextColor(activity.getResources().getColor(R.color.home));
        tv2 = (TextView) v.findViewById(R.id.brand_desc);
        img = (ImageView) v.findViewById(R.id.brand_logo);
        v.setBackgroundColor(activity.getResources().getColor(R.color.bg_selected));
        tv.setText(activity.brandList.get(i).name);
        tv2.setText(activity.brandList.get(i).description);
        // The logo address is the fixed image host, then logo_url, then "_f.png". It is loaded
        // with the activity's imageOptions.
        StringBuilder builder = new StringBuilder("http://cdn.example/").append(activity.brandList.get(i).logo_url)
                .append("_f.png");
        ImageLoader.getInstance().displayImage(builder.toString(), img, activity.imageOptions);
        return v;
    }
}
