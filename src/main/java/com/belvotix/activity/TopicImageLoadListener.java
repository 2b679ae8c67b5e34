/*
 * Shows and hides one cell's circular progress bar around an image load. The bar resets to 0 and
 * appears when loading starts, and hides on completion or failure. A cancelled load falls through
 * to SimpleImageLoadingListener's empty method, so the bar stays as it was.
 */
package com.belvotix.activity;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

class TopicImageLoadListener extends SimpleImageLoadingListener {
	private final TopicViewHolder holder;
	
	final TopicAdapter adapter;

	TopicImageLoadListener(final TopicAdapter adapter, final TopicViewHolder holder) {
		this.adapter = adapter;
		this.holder = holder;
	} // TopicImageLoadListener()

	@Override
	public void onLoadingStarted(final String imageURL, final View view) {
		holder.progressBar.setProgress(0);
		holder.progressBar.setVisibility(View.VISIBLE);
	}

	@Override
	public void onLoadingComplete(final String imageUrl, final View view, final Bitmap bitmap) {
		holder.progressBar.setVisibility(View.GONE);
	}

	@Override
	public void onLoadingFailed(final String imageUrl, final View view, final FailReason failureInfo) {
		holder.progressBar.setVisibility(View.GONE);
	}
}
