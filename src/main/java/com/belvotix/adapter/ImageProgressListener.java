/*
 * Reports download progress of a row's photo as a percentage, on the progress bar of the row being
 * bound when the listener was made. For example, 3 of 4 units gives round(75.0) = 75.
 */
package com.belvotix.adapter;

import android.view.View;

import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;

class ImageProgressListener implements ImageLoadingProgressListener {
    final DiaryFeedAdapter adapter;
    // the row being bound when the listener is made
    private final FeedItemHolder holder;

    ImageProgressListener(DiaryFeedAdapter adapter) {
        this.adapter = adapter;
        this.holder = adapter.holder;
    }

    @Override
    public void onProgressUpdate(String imageUri, View view, int current, int total) {
        holder.progressBar.setProgress(Math.round((100.0f * current) / total));
    }

}
