/*
 * Per-cell view holder for ImageGridAdapter, stored as the recycled cell's tag.
 */
package com.belvotix.adapter;

import android.widget.ImageView;

public class ImageHolder {
	final ImageGridAdapter adapter;

	public ImageHolder(ImageGridAdapter imageGridAdapter) {
		adapter=imageGridAdapter;
	}

	public ImageView image;
	
}
