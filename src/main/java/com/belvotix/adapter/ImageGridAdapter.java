/*
 * Grid adapter that shows one remote image for each entry in a list of image keys. Each URL is
 * built from a fixed host prefix, the key and a .jpg suffix, and is loaded through the shared
 * ImageLoader with a placeholder, memory and disk caching. Views are recycled with an ImageHolder
 * kept as the view tag.
 */
package com.belvotix.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.belvotix.R;

import java.util.List;

public class ImageGridAdapter extends BaseAdapter {
	private List<String> urls;
	private Context context;
	private ImageLoader imageLoader;
	private DisplayImageOptions displayOptions;

	public ImageGridAdapter(Context context, List<String> urls) {
		this.context = context;
		this.urls = urls;
		imageLoader = ImageLoader.getInstance();
		// RGB_565 stores two bytes per pixel instead of the four of ARGB_8888, which halves bitmap
		// memory for a grid of thumbnails.
		displayOptions = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.default_rec)
				.showImageForEmptyUri(R.drawable.default_rec)
				.showImageOnFail(R.drawable.default_rec)
				.cacheInMemory(true).considerExifParams(true).cacheOnDisk(true)
				.imageScaleType(ImageScaleType.EXACTLY)
				.bitmapConfig(Bitmap.Config.RGB_565).build();
	}

	@Override
	public int getCount() {
		// A null list gives an empty grid instead of a crash.
		return urls != null ? urls.size() : 0;
	}

	@Override
	public Object getItem(int arg0) {
		return urls.get(arg0);
	}

	@Override
	public long getItemId(int arg0) {
		return arg0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ImageHolder holder;
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.h_imagestag, null);
			holder = new ImageHolder(this);
			holder.image = (ImageView) convertView.findViewById(R.id.image);
			convertView.setTag(holder);
		} else {
			holder = (ImageHolder) convertView.getTag();
		}
		holder.image.setTag(urls.get(position));
		if (urls.get(position).equals(holder.image.getTag())) {
			// For example, the key abc is requested as the host prefix followed by abc.jpg.
			imageLoader.displayImage("http://image.app.example/" + urls.get(position)+ ".jpg", holder.image, displayOptions);
		}
		return convertView;
	}
}
