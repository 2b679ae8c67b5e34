/*
 * Feeds the activity's recommendItems list into the footer grid of recommended products and reuses
 * cell views through a RecommendViewHolder tag. Each bind starts an image load whose two listeners
 * share the holder, so the cell's circular progress bar follows that load. It then fills the
 * brand, name and price text, blanking any field that is empty.
 */
package com.belvotix.activity.store;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvotix.R;
import com.belvotix.ui.widget.RateTextCircularProgressBar;
import com.belvotix.util.StringUtils;

class RecommendAdapter extends BaseAdapter {
	final StoredDoingsActivity activity;

	RecommendAdapter(StoredDoingsActivity this_activity) {
		activity = this_activity;
	}

	@Override
	public int getCount() {
		return activity.recommendItems.size();
	}

	@Override
	public Object getItem(int position) {
		return activity.recommendItems.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		RecommendViewHolder holder;
		// Views are looked up only when a cell is first inflated; a recycled cell reuses the
		// holder cached in its tag.
		if (convertView == null) {
			convertView = View.inflate(activity, R.layout.listitem_store_survive_grid, null);
			holder = new RecommendViewHolder(activity);
			holder.imageView = (ImageView) convertView.findViewById(R.id.store_doings_footer_list_item_image);
			holder.nameView = (TextView) convertView.findViewById(R.id.store_doings_footer_list_item_name);
			holder.descView = (TextView) convertView.findViewById(R.id.store_doings_footer_list_item_desc);
			holder.priceView = (TextView) convertView.findViewById(R.id.store_doings_footer_list_item_price);
			holder.progressBar = (RateTextCircularProgressBar) convertView.findViewById(R.id.store_doings_footer_list_item_progress);
			convertView.setTag(holder);
		} else {
			holder = (RecommendViewHolder) convertView.getTag();
		}
		
		// Loads and sets the image of this recommended product, showing the loading progress
		String url = "http://image.store.example/"+ activity.recommendItems.get(position).image_url;		
		// Both listeners get this holder, so when a recycled cell starts a new load,
		// onLoadingStarted resets its progress bar to 0 and shows it again.
		activity.imageLoader.displayImage(url, holder.imageView, activity.thumbnailOptions, new RecommendImageListener(this, holder), new RecommendImageProgressListener(this, holder));
		
		// The else branches set an empty string so a recycled cell does not keep the previous
		// item's brand, name or price.
		if(!StringUtils.isEmpty(activity.recommendItems.get(position).brand_name)) { 		
			holder.nameView.setText(activity.recommendItems.get(position).brand_name);
		} else {
			holder.nameView.setText("");
		}
		
		if(!StringUtils.isEmpty(activity.recommendItems.get(position).goods_name)) {
			holder.descView.setText(activity.recommendItems.get(position).goods_name);
		} else {
			holder.descView.setText("");
		}
		
		if(!StringUtils.isEmpty(activity.recommendItems.get(position).price)) {
			holder.priceView.setText(activity.recommendItems.get(position).price);
		} else {
			holder.priceView.setText("");
		}
		return convertView;
	}
}
