package com.belvotix.adapter;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/**
 * Shows the loading progress of the main photo on the bar of the row being bound when it is made.
 */
class PhotoLoadingListener extends SimpleImageLoadingListener {
    final DiaryFeedAdapter adapter;
    private final FeedItemHolder holder;

    PhotoLoadingListener(DiaryFeedAdapter adapter) {
        this.adapter = adapter;
        this.holder = adapter.holder;
    }

    // Resets and shows the progress bar when a load begins.
    @Override
    public void onLoadingStarted(String imageUri, View view) {
        holder.progressBar.setMax(100);
        holder.progressBar.setProgress(0);
        holder.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        holder.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
        holder.progressBar.setVisibility(View.GONE);
    }

}
