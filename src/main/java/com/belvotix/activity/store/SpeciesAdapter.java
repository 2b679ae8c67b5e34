/*
 * Feeds SpeciesActivity.speciesItems to a grid: the count and items come straight from that list,
 * and each position doubles as its id. getView fills a row's image, brand, name and price from the
 * item at that position.
 */
package com.belvotix.activity.store;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.belvotix.R;

class SpeciesAdapter extends  BaseAdapter {

	final SpeciesActivity activity;
	
	SpeciesAdapter(SpeciesActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public int getCount() {
		return activity.speciesItems.size();
	}

	@Override
	public Object getItem(int position) {
		return activity.speciesItems.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View speciesView;
		SpeciesViewHolder holder;
		
		// A new row is inflated and its four child views are found once; the holder stored as its
		// tag lets recycled rows skip findViewById.
		if(convertView == null) {
			speciesView = View.inflate(activity, R.layout.item_species, null);
			
			holder = new SpeciesViewHolder(activity);
			holder.imageView = (ImageView) speciesView.findViewById(R.id.species_image);
			holder.brandView = (TextView) speciesView.findViewById(R.id.species_brand);
			holder.nameView = (TextView) speciesView.findViewById(R.id.species_name);
			holder.priceView = (TextView) speciesView.findViewById(R.id.species_price);
			speciesView.setTag(holder);
		} else {
			speciesView = convertView;
			holder = (SpeciesViewHolder) speciesView.getTag();
		}
		// The click listener is set on every bind, so a recycled row gets the position of the item
		// it now shows.
		speciesView.setOnClickListener(new SpeciesItemClickListener(this, position));

		// The image path is the item's image_url on a fixed base, loaded with the activity's
		// thumbnailOptions.
		ImageLoader.getInstance().displayImage("http://image.store.example/" + activity.speciesItems.get(position).image_url, holder.imageView,
				activity.thumbnailOptions);
		holder.brandView.setText(activity.speciesItems.get(position).brand_name);
		holder.nameView.setText(activity.speciesItems.get(position).name);
		holder.priceView.setText(activity.speciesItems.get(position).price);
		return speciesView;
	}
}
