/*
 * Configures the shared Universal Image Loader once, when the application starts. onCreate passes
 * the application context to initImageLoader, which builds the configuration and initializes the
 * singleton that the adapters in this app fetch with ImageLoader.getInstance().
 */
package com.belvotix;

import android.app.Application;
import android.content.Context;

import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

public class MyApplication extends Application {
    public static void initImageLoader(Context context) {
        // Uses five loader threads, serves the most recently queued task first, names disk cache
        // files by the MD5 hash of the image URI, keeps one size of each image in memory, and
        // turns on debug logs.
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context).threadPoolSize(5).threadPriority(4).denyCacheImageMultipleSizesInMemory().diskCacheFileNameGenerator(new com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator()).tasksProcessingOrder(QueueProcessingType.LIFO).denyCacheImageMultipleSizesInMemory().writeDebugLogs().build();
        ImageLoader.getInstance().init(config);
    }

    @Override // android.app.Application
    public void onCreate() {
        super.onCreate();
        initImageLoader(getApplicationContext());
    }
}
