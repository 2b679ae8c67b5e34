/*
 * Binds the activity's bindingItems list to the rows of the shopping activity's product list and
 * caches each row's child views in a BindingViewHolder. Each bind loads the product image from the
 * image host path plus the item's image_url and fills the name, description, price and brand. It
 * also sets a row click listener that opens product details for that position.
 */
package com.belvotix.activity.store;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvotix.R;
import com.belvotix.util.StringUtils;

class StoredDoingBindingAdapter extends BaseAdapter {
	final StoredDoingsActivity activity;

	StoredDoingBindingAdapter(StoredDoingsActivity this_activity) {
		activity = this_activity;
	}

	@Override
	public int getCount() {
		// The count is read live from the activity's list, so appended items appear only after
		// notifyDataSetChanged.
		return activity.bindingItems.size();
	}

	@Override
	public Object getItem(int position) {
		return activity.bindingItems.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		BindingViewHolder holder;
		// The first use of a row inflates the layout and stores the looked-up views as its tag; a
		// recycled row takes the holder back from the tag instead of searching again.
		if (convertView == null) {
			convertView = View.inflate(activity, R.layout.listitem_store_doings,
					null);
			holder = new BindingViewHolder(activity);			
			holder.imageView = (ImageView) convertView
					.findViewById(R.id.store_doings_list_item_image);
			holder.nameView = (TextView) convertView
					.findViewById(R.id.store_doings_list_item_name);
			holder.descView = (TextView) convertView
					.findViewById(R.id.store_doings_list_item_desc);
			holder.priceView = (TextView) convertView
					.findViewById(R.id.store_doings_list_item_price);
			holder.salesView = (TextView) convertView
					.findViewById(R.id.store_doings_list_item_sales);
			holder.brandView = (TextView) convertView
					.findViewById(R.id.store_doings_list_item_brand);
			convertView.setTag(holder);
		} else {
			holder = (BindingViewHolder) convertView.getTag();
		}

		// Loads and sets the image of this product
		String url = "http://image.store.example/"
				+ activity.bindingItems.get(position).image_url;
		// The target view is passed to the image loader on every bind, so a recycled row requests
		// the image of the product it now shows.
		activity.imageLoader.displayImage(url, holder.imageView,
				activity.thumbnailOptions);	
		
		// Blank fields are cleared, so a recycled row does not keep text from an earlier item
		// when a value is blank.
		if(!StringUtils.isEmpty(activity.bindingItems.get(position).goods_name)) {
			holder.nameView.setText(activity.bindingItems.get(position).goods_name);
		} else {
			holder.nameView.setText("");
		}
		
		if(!StringUtils.isEmpty(activity.bindingItems.get(position).description) ) {
			holder.descView.setText(activity.bindingItems.get(position).description);
		} else {
			holder.descView.setText("");
		}
		
		if(!StringUtils.isEmpty(activity.bindingItems.get(position).price) ) {
			holder.priceView.setText(activity.bindingItems.get(position).price);
		} else {
			holder.priceView.setText("");
		}
		
		if(!StringUtils.isEmpty(activity.bindingItems.get(position).brand_name) ) {
			holder.brandView.setText(activity.bindingItems.get(position).brand_name);
		} else {
			holder.brandView.setText("");
		}	
		
		// The click listener is replaced on every bind, so a recycled row points at its current
		// position.
		convertView.setOnClickListener(new ProductDetailsClickListener(this, position));
		return convertView;
	}
}
