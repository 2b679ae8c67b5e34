/*
 * Background job that builds one filtered preview of the activity's thumbnail per filter category,
 * caches each preview under its category name, then signals the activity's handler.
 */
package com.belvotix.activity.publish;

import com.belvotix.CategoryConstants;
import com.belvotix.util.PhotoFilterHelper;

class ImageLoadRunnable implements Runnable {

    final ImageProcessActivity activity;

    ImageLoadRunnable(ImageProcessActivity arg0) {
        this.activity = arg0;
    }

    @Override
    public void run() {
        // Key i fills name i+1, so categoryNames[0] gets no entry; with four names, keys 0 to 2
        // fill names 1 to 3.
        for (int i = 0; i < CategoryConstants.categoryNames.length - 1; ++i) {

            activity.bitmapCache.put(
                    CategoryConstants.categoryNames[i + 1],
                    new PhotoFilterHelper(activity.getApplicationContext()).applyFilter(
                            activity.thumbnailBitmap,
                            CategoryConstants.categoryKeys[i]));
        }
        activity.handler.sendEmptyMessage(0);
    }

}
