/*
 * Pairs a relative API path with a listener. fetchWithParams sends the form params by POST and
 * fetch sends a GET with no params, each wrapped in its matching text handler.
 */
package com.belvotix.network;

import com.loopj.android.http.RequestParams;

public class HttpRequests {
	
	public static void fetchWithParams(String url, RequestParams params, ResponseListener listener) {
		ApiClient.post(url, params, new PostResponseHandler(listener));
	}
	
	public static void fetch(String url, ResponseListener listener) {
		ApiClient.get(url, null, new GetResponseHandler(listener));
	}
}
