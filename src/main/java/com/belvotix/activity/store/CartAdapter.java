/*
 * Binds each entry of the shopping cart activity's cartItems list to a reused row view. The
 * adapter keeps no list of its own, so its count, its items and each row's content are read from
 * the activity's current list. A row is inflated once and its child views are cached in a
 * CartItemViewHolder tag. Each later call to getView rebinds the selection image, the remote
 * image, the texts and the quantity, and attaches new click listeners that carry this row's
 * position back to the activity.
 */
package com.belvotix.activity.store;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvotix.R;
import com.belvotix.ui.widget.NumberView;

/**Adapts shopping cart items for display in a listview.*/
class CartAdapter extends BaseAdapter {
	final ShoppingCartActivity activity;
	
	CartAdapter(ShoppingCartActivity this_activity) {
		activity = this_activity;
	}
	
	@Override public int getCount() {
		// The count is read from the activity's list, so any change to cartItems must be followed
		// by notifyDataSetChanged, or the list view can ask for a position that no longer exists.
		return activity.cartItems.size();
	}
	
	@Override public Object getItem(int position) {
		return activity.cartItems.get(position);
	}
	
	@Override public long getItemId(int position) {
		// The position serves as the id, so ids shift when an item is removed.
		return position;
	}
	
	@Override public View getView(int position, View convertView, ViewGroup parent) {
		CartItemViewHolder holder;
		// A null convertView means there is no row to reuse, so one is inflated and its
		// findViewById lookups run once and are stored as the tag; a recycled row reads the holder
		// back from the tag instead.
		if (convertView == null) {
			convertView = View.inflate(activity, R.layout.listitem_store_shopping_cart, null);
			holder = new CartItemViewHolder(activity);
			holder.thumbnail = (ImageView) convertView.findViewById(R.id.store_shopping_cart_list_item_thumbnail);
			holder.selectIcon = (ImageView) convertView.findViewById(R.id.store_shopping_cart_list_item_select_icon);
			holder.titleView = (TextView) convertView.findViewById(R.id.store_shopping_cart_list_item_title);
			holder.priceView = (TextView) convertView.findViewById(R.id.store_shopping_cart_list_item_price);
			holder.skuView = (TextView) convertView.findViewById(R.id.store_shopping_cart_list_item_sku);
			holder.quantityView = (NumberView) convertView.findViewById(R.id.store_shopping_cart_list_item_number_chooser);
			holder.deleteIcon = (ImageView) convertView.findViewById(R.id.store_shopping_cart_list_item_delete_icon);
			convertView.setTag(holder);
		} else {
			holder = (CartItemViewHolder) convertView.getTag();
		}
		
		//Show the selected state of this item
		if( activity.cartItems.get(position).select == 0 ) {
			holder.thumbnail.setImageResource(R.drawable.choice_circle_normal);
		}
		else {
			holder.thumbnail.setImageResource(R.drawable.btn_check_enabled_selected);
		}
	
		// Loads and sets the image for this shopping cart item
		String url = "http://image.store.example/";
		url+= activity.cartItems.get(position).image_url;
		activity.imageLoader.displayImage(url, holder.selectIcon, activity.thumbnailOptions);
		String title = activity.cartItems.get(position).goods_name ;
		holder.titleView.setText(title);	
		String sku = activity.cartItems.get(position).goods_sku ;
		holder.priceView.setText(sku);
		String price = "￥";
		price += activity.cartItems.get(position).price + "";
		holder.skuView.setText(price);
		
		// New listeners are built on every bind because a recycled row must report its current
		// position, not the one it was first built for.
		holder.thumbnail.setOnClickListener(new CartItemSelectListener(this, position, holder));
			
		holder.quantityView.setMax(5);		
		holder.quantityView.setonClick(new CartQuantityListener(this, position));
		
		holder.quantityView.setCurrent(activity.cartItems.get(position).goods_select_count); 
		// Handles taps on the delete icon of this item
		holder.deleteIcon.setOnClickListener(new CartItemClickListener(this, position));
		return convertView;
	}
}
