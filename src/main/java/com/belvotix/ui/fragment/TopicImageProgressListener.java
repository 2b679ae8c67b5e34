/*
 * Converts image download progress into a 0–100 value for the row's ring.
 */
package com.belvotix.ui.fragment;

import android.view.View;

import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;

/**
 * 话题图片加载进度监听器
 */
class TopicImageProgressListener implements ImageLoadingProgressListener {
	
	final TopicAdapter adapter;
	
	private final TopicViewHolder holder;
	
	TopicImageProgressListener(TopicAdapter adapter, TopicViewHolder holder) {
		this.adapter = adapter;
		this.holder = holder;
	}

	@Override
	public void onProgressUpdate(String imageUri, View view, int current, int total) {
		// Example: current 300 of total 800 gives 37.5, which rounds to 38. Because the division
		// is in float, a total of 0 yields infinity or NaN instead of throwing.
		holder.progressBar.setProgress(Math.round(100.0f * current / total));
	}

}
