/*
 * Fades an image in over 500 ms the first time a given URL finishes loading and shows it without
 * animation afterwards, by remembering URLs in one static list.
 */
package com.belvotix.activity;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class ImageFadeListener extends SimpleImageLoadingListener {
	/**
	 * Shared by every instance, so a URL that faded in one list does not fade again in another;
	 * synchronized for callers on different threads.
	 */
	static final List<String> shownUrls = Collections.synchronizedList(new LinkedList<String>());

	@Override
	public void onLoadingComplete(String url, View view, Bitmap loadedImage) {
		// A null bitmap neither animates nor records the URL, so a later successful load of it
		// still fades.
		if (loadedImage != null) {
			ImageView imageView = (ImageView) view;
			boolean firstDisplay = !shownUrls.contains(url);
			if (firstDisplay) {
				FadeInBitmapDisplayer.animate(imageView, 500);
				shownUrls.add(url);
			}
		}
	}
}
