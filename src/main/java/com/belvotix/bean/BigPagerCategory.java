/*
 * A plain holder that joins a category's fixed fields with its image from the server.
 */
package com.belvotix.bean;

/**
 * One category tile; color is a colour resource id and bigInfo its image from the server.
 */
public class BigPagerCategory {
	public String name;
	public String des;
	public String catIds;
	public String english_name;
	public int color;
	public BigPagerInfo.BeanBigInfo bigInfo;
}
