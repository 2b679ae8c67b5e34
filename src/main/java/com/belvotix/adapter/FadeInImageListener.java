package com.belvotix.adapter;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.e.a.b.c.b_2;
import com.e.a.b.f.d;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

/**
 * Fades in each image URI only the first time it loads in this process; later loads show it
 * without animation.
 */
public class FadeInImageListener extends d {
	 /**
	  * The list is static and synchronized and never shrinks, so it grows with every distinct URI
	  * that loads.
	  */
	 static final List<String> loadedUrls = Collections.synchronizedList(new LinkedList<String>());

	@Override
	public void a(String imageUri, View view, Bitmap loadedImage) {
		if (loadedImage != null) {
			ImageView imageView = (ImageView) view;
			// A null bitmap never gets recorded, so the first load that does succeed still fades
			// in.
			boolean firstDisplay = !loadedUrls.contains(imageUri);
			if (firstDisplay) {
				b_2.a(imageView, 500);
				loadedUrls.add(imageUri);
			}
		}
	}
}
