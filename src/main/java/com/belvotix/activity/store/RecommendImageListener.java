/*
 * Drives a recommended-product cell's progress bar from image-loading events. The bar is reset to
 * 0 and shown when a load starts, and hidden when the load completes or fails.
 */
package com.belvotix.activity.store;

import android.graphics.Bitmap;
import android.view.View;

class RecommendImageListener extends com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener {
	final RecommendAdapter activity;
	private final RecommendViewHolder holder;
	
	RecommendImageListener(RecommendAdapter this_activity, RecommendViewHolder this_holder) {
		activity = this_activity;
		holder = this_holder;
	}

	@Override
	public void onLoadingStarted(String imageUri, View view) {		
		holder.progressBar.setProgress(0);
		holder.progressBar.setVisibility(View.VISIBLE);
	}
	
	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) { 
		holder.progressBar.setVisibility(View.GONE);
	}

	@Override
	public void onLoadingFailed(String imageUri, View view, com.nostra13.universalimageloader.core.assist.FailReason failReason) {		 
		holder.progressBar.setVisibility(View.GONE);
	} 
}
