/*
 * Turns the byte counts reported during an image download into a percentage on the cell's progress
 * bar.
 */
package com.belvotix.activity.store;

import android.view.View;

class RecommendImageProgressListener implements com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener {
	final RecommendAdapter activity;
	private final RecommendViewHolder holder;
	
	RecommendImageProgressListener(RecommendAdapter this_activity, RecommendViewHolder this_holder) {
		activity = this_activity;
		holder = this_holder;
	}

	@Override
	public void onProgressUpdate(String imageUri, View view, int current, int total) {
		// Example: 512 of 2048 bytes gives 100 * 512 / 2048 = 25.0, rounded to 25.
		holder.progressBar.setProgress((int)(Math.round(100.0f * current / total)));
	}
}
