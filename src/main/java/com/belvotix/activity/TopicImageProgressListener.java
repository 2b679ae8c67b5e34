/*
 * Maps image download progress onto the 0 to 100 range that TopicAdapter sets on the cell's
 * progress bar.
 */
package com.belvotix.activity;

import android.view.View;

import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;

class TopicImageProgressListener implements ImageLoadingProgressListener {
	private final TopicViewHolder holder;
	
	final TopicAdapter adapter;

	TopicImageProgressListener(final TopicAdapter adapter, final TopicViewHolder holder) {
		this.adapter = adapter;
		this.holder = holder;
	} // TopicImageProgressListener()

	@Override
	public void onProgressUpdate(final String imageUrl, final View view, final int progressLoaded, final int progressTotal) {
		// Float math avoids integer truncation: 3,000 of 12,000 bytes gives round(25.0f) = 25.
		holder.progressBar.setProgress(Math.round(100.0f * progressLoaded / progressTotal));
	}
}
