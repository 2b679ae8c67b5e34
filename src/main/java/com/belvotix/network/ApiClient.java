package com.belvotix.network;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import org.apache.http.impl.client.AbstractHttpClient;
import org.apache.http.impl.client.NoopUserTokenHandler;

public class ApiClient {

	private static final String BASE_URL = "http://api.photoapp.example/api_v340/";

	private static AsyncHttpClient client = new AsyncHttpClient();

	static {
		client.setUserAgent("Mozilla/5.0 (Linux; U; Android 1.0; en-us; generic) AppleWebKit/525.10+ (KHTML, like Gecko) Version/3.0.4 Mobile Safari/523.12.2");
		// Every request shares the client's one HttpContext, so the connection it names may be another
		// request's, already released: looking a user token up on it fails the request.
		((AbstractHttpClient) client.getHttpClient()).setUserTokenHandler(NoopUserTokenHandler.INSTANCE);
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
