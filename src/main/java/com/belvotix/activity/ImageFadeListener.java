package com.belvotix.activity;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.e.a.b.c.b_2;
import com.e.a.b.f.d;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

/**
 * Fades an image in for 500 ms only the first time a given URL loads successfully in this process.
 */
public class ImageFadeListener extends d {
	/**
	 * A static, synchronized list shared across all instances that only grows; contains() is a
	 * linear scan.
	 */
	static final List<String> shownUrls = Collections.synchronizedList(new LinkedList<String>());

	@Override
	public void a(String url, View view, Bitmap loadedImage) {
		if (loadedImage != null) {
			ImageView imageView = (ImageView) view;
			boolean firstDisplay = !shownUrls.contains(url);
			if (firstDisplay) {
				b_2.a(imageView, 500);
				shownUrls.add(url);
			}
		}
	}
}
