/*
 * Parsed list of tile image URLs.
 */
package com.belvotix.bean;

import java.util.List;

/**
 * Category tile images, matched by index to the fixed categories.
 */
public class BigPagerInfo {
	public int status;
	public List<BeanBigInfo> results;

	public static class BeanBigInfo {
		public String topic_image_url;
	}
}
