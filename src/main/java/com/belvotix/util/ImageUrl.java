/*
 * Builds a full image URL from a stored name, adding ".png" unless the name contains ".jpg".
 */
package com.belvotix.util;

public class ImageUrl {
	public static String toImageUrl(String source){
		String url = "http://image.host.example/" + source;
		// The check matches ".jpg" anywhere, so "a.jpg.x" is left unchanged, while "abc" becomes
		// "abc.png".
		if(source.contains(".jpg")){
			return url;
		}else{
			return  url + ".png";
		}
	}
}
