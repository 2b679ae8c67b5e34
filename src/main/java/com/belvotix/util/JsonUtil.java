/*
 * Parses a JSON string into an instance of the given class using Gson.
 */
package com.belvotix.util;

import com.google.gson.Gson;

/**
 * json转换为对象。
 * 采用google gson实现。
 */
public class JsonUtil {
	
	
	public static <T> T fromJson(String jsonStr,Class<T> cls){
		
		// A new Gson instance per call; malformed JSON makes Gson throw JsonSyntaxException.
		Gson gson = new Gson();//初始化gson
		return gson.fromJson(jsonStr, cls);
	}

}
