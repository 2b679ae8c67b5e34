/*
 * Wraps the JDK form encoder and decoder with UTF-8 so that neither null nor a decoding failure
 * reaches the caller.
 */
package com.belvotix.util;

import java.net.URLDecoder;
import java.net.URLEncoder;

/**
 * UTF-8 form encoding (application/x-www-form-urlencoded) of text, both ways.
 * null gives ""; text that cannot be decoded (a stray '%') is returned as it is.
 */
public class UrlEncoder {

	public static String encode(String str) {
		if (str == null) {
			return "";
		}
		try {
			// Spaces become '+', not "%20", as form encoding requires.
			return URLEncoder.encode(str, "UTF-8");
		} catch (Exception e) {
			return str;
		}
	}

	public static String decode(String str) {
		if (str == null) {
			return "";
		}
		try {
			return URLDecoder.decode(str, "UTF-8");
		} catch (Exception e) {
			return str;
		}
	}
}
