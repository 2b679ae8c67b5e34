package com.belvotix.network;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

public class ApiClient {

	private static final String BASE_URL = "http://api.photoapp.example/api_v340/";

	private static AsyncHttpClient client = new AsyncHttpClient();

	static {
		client.setUserAgent("Mozilla/5.0 (Linux; U; Android 1.0; en-us; generic) AppleWebKit/525.10+ (KHTML, like Gecko) Version/3.0.4 Mobile Safari/523.12.2");
	}

	private static String buildUrl(final String uri) {
		return BASE_URL + uri;
	}

	public static void get(final String url, final RequestParams params, final AsyncHttpResponseHandler responseHandler) {
		client.get(buildUrl(url), params, responseHandler);
	}

	public static void post(final String url, final RequestParams params, final AsyncHttpResponseHandler responseHandler) {
		client.post(buildUrl(url), params, responseHandler);
	}
}
