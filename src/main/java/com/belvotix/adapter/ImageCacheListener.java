/*
 * Image-loader listener that records, in one synchronized list shared by every instance, the URI
 * of each image that finished loading with a bitmap.
 */
package com.belvotix.adapter;

import android.graphics.Bitmap;
import android.view.View;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

class ImageCacheListener extends com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener {
    static final List<String> loadedImageUrls = Collections.synchronizedList(new LinkedList<>());

    ImageCacheListener() {
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        // Null bitmaps are not recorded, and the contains check skips URIs that are already in the
        // list.
        if (loadedImage != null && !loadedImageUrls.contains(imageUri)) {
            loadedImageUrls.add(imageUri);
        }
    }
}
