/*
 * Pairs the edited bitmap with a map keyed by TagView, which starts empty rather than null.
 */
package com.belvotix.bean;

import android.graphics.Bitmap;

import com.belvotix.ui.TagView;

import java.util.HashMap;
import java.util.Map;

/**
 * An edited image with the tags placed on it.
 */
public class ImageInfo {
	public Bitmap bitmap;
	public Map<TagView, Integer> map = new HashMap<TagView, Integer>();
}
