/*
 * Plain data for one strip cell: a label, a key and an optional preview bitmap.
 */
package com.belvotix.bean;

import android.graphics.Bitmap;

/**
 * One cell of the filter and sticker strip: type 0 sticker pack, 1 sticker library, 2 filter.
 */
public class ImageFilterAndTags {
	public int type;
	public String strInfo;
	public String key;
	public Bitmap bitmap;
}
