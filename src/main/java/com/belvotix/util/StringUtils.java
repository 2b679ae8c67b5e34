/*
 * Null-tolerant string helpers: strip all whitespace, strip '#', and test for null or empty.
 */
package com.belvotix.util;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtils {

	/**
	 * 去掉所有空白字符和换行
	 */
	public static String removeWhitespace(String str) {
		String temp = "";
		if (str != null) {
			// \s* already matches tab, CR and newline, so "a b\n\tc" becomes "abc"; empty matches
			// replace nothing.
			Pattern p = Pattern.compile("\\s*|\t|\r|\n");
			Matcher m = p.matcher(str);
			temp = m.replaceAll("");
		} else {
			temp = "";
		}
		return temp;
	}

	public static boolean isEmpty(CharSequence str) {   
	    if (str == null || str.length() == 0)   
	        return true;   
	    else  
	        return false;   
	} 
	
	//去掉#号
	public static String removeHash(String str) {
		String temp = "";
		if (str != null) {
			// Removes every '#', so "#topic#" becomes "topic"; null gives "".
			Pattern p = Pattern.compile("#");
			Matcher m = p.matcher(str);
			temp = m.replaceAll("");
		} else {
			temp = "";
		}
		return temp;
	}
}
