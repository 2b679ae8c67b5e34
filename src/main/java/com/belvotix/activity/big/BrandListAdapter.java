/*
 * Renders CategoryBrandActivity's brandList as rows with name, description and logo, and lets each
 * row open its brand. getCount reads brandList directly, so after brandList changes the list must
 * be refreshed through this adapter. Each getView call fills a recycled or newly inflated row and
 * attaches a BrandClickListener for that position.
 */
package com.belvotix.activity.big;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.belvotix.R;

class BrandListAdapter extends BaseAdapter {
    final CategoryBrandActivity activity;

    BrandListAdapter(CategoryBrandActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return activity.brandList.size();
    }

    @Override
    public Object getItem(int i) {
        // No item or id is exposed. Rows are told apart only by position, which BrandClickListener
        // uses.
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        View v;
        TextView tv;
        TextView tv2;
        ImageView img;
        if (view == null) {
            // A recycled row is reused as it is. Every text, color, image and the click listener
            // are set again below, so content from an earlier position is overwritten.
            v = View.inflate(activity, R.layout.search_brand_item, null);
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
        // The logo address is the fixed image host, then logo_url, then "_f.png". ImageLoader
        // loads it asynchronously with the activity's imageOptions.
        StringBuilder builder = new StringBuilder("http://cdn.example/").append(activity.brandList.get(i).logo_url)
                .append("_f.png");
        ImageLoader.getInstance().displayImage(builder.toString(), img, activity.imageOptions);
        v.setOnClickListener(new BrandClickListener(this, i));
        return v;
    }
}
