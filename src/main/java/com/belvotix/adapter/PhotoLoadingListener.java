package com.belvotix.adapter;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/**
 * Shows the loading progress of the main photo. It updates the last bound holder's bar, so with
 * fast scrolling the progress can appear on the wrong row.
 */
class PhotoLoadingListener extends SimpleImageLoadingListener {
    final DiaryFeedAdapter adapter;

    PhotoLoadingListener(DiaryFeedAdapter adapter) {
        this.adapter = adapter;
    }

    // Resets and shows the progress bar when a load begins.
    @Override
    public void onLoadingStarted(String imageUri, View view) {
        adapter.holder.progressBar.setMax(100);
        adapter.holder.progressBar.setProgress(0);
        // The raw 0 is View.VISIBLE and the 8 used below is View.GONE.
        adapter.holder.progressBar.setVisibility(0);
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        adapter.holder.progressBar.setVisibility(8);
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
        adapter.holder.progressBar.setVisibility(8);
    }

}
