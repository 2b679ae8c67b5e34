/*
 * Shows CategoryBrandActivity's mixed list of section headers and brands. Entries with type 0 are
 * headers showing their index string. All others are brand rows with name, description and logo
 * that open the brand through TypeBrandClickListener. getItem returns an entry's index string, not
 * the entry itself.
 */
package com.belvotix.activity.big;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.belvotix.R;
import com.belvotix.bean.CategoryBrand;

import java.util.List;

class TypeBrandAdapter extends BaseAdapter {
    List<CategoryBrand.TypeBrand> items;
    final CategoryBrandActivity activity;
    
    /**
     * items arrives as a raw List, and each element must be a CategoryBrand.TypeBrand.
     */
    public TypeBrandAdapter(CategoryBrandActivity activity, List items) {
        this.activity = activity;
    	this.items=items;
    }
    
    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position).index;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View v, ViewGroup uselessParent) {
      
        TextView tv;
        TextView tv2;
        ImageView img;
        // A header row is inflated anew on every call, so a recycled view is never reused for it.
        if (items.get(position).type==0) {
            v= View.inflate(activity, R.layout.type_list_item_layout, null);
            tv=(TextView) v.findViewById(R.id.type_name);
            tv.setText(items.get(position).index);
        }else{
            // A recycled view is kept for a brand row only if it is a RelativeLayout. Anything
            // else is replaced by a fresh brand_list_item_layout.
            if(v==null||!(v instanceof RelativeLayout)) {
                v = View.inflate(activity, R.layout.brand_list_item_layout, null);
            }
            tv=(TextView) v.findViewById(R.id.brand_name);
            tv2=(TextView) v.findViewById(R.id.brand_desc);	
            img=(ImageView) v.findViewById(R.id.brand_logo);
            tv.setText(items.get(position).brand.name);
            tv2.setText(items.get(position).brand.description);
            // The logo address is the fixed image host, then brand.logo_url, then "_f.png".
            StringBuilder builder = new StringBuilder("http://cdn.example/").append(items.
                    get(position).brand.logo_url).
            append("_f.png");
         
            ImageLoader.getInstance().displayImage(builder.toString(), img, activity.imageOptions);
            // Only brand rows get a click listener, so headers open nothing through this adapter.
            v.setOnClickListener(new TypeBrandClickListener(this, position));
        }

        return v;
    }
}
