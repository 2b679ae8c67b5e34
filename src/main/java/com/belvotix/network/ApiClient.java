/*
 * Sends API requests asynchronously through one static AsyncHttpClient that all callers share.
 * Callers give a path relative to the fixed API root. get and post prepend that root and pass the
 * parameters and response handler straight to the client, whose callbacks report the result. The
 * user agent is set once when the class loads, before any request can be made.
 */
package com.belvotix.network;

import android.content.Context;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpRequest;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.ResponseHandlerInterface;

import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.protocol.BasicHttpContext;
import org.apache.http.protocol.HttpContext;

public class ApiClient {

	private static final String BASE_URL = "http://api.photoapp.example/api_v340/";

	/**
	 * Each request runs in its own HttpContext over the client's shared one (which keeps the cookies):
	 * in the shared one a request's interceptors would read the connection that another request had
	 * put there and already released, and fail with "Connection has been shut down".
	 */
	private static AsyncHttpClient client = new AsyncHttpClient() {
		@Override
		protected AsyncHttpRequest newAsyncHttpRequest(DefaultHttpClient client, HttpContext httpContext,
				HttpUriRequest uriRequest, String contentType, ResponseHandlerInterface responseHandler, Context context) {
			// A BasicHttpContext built with a parent keeps attributes set by this request local.
			// Lookups it can't answer fall back to the shared context, so the shared cookie store
			// is still seen.
			return super.newAsyncHttpRequest(client, new BasicHttpContext(httpContext), uriRequest, contentType,
					responseHandler, context);
		}
	};

	static {
		client.setUserAgent("Mozilla/5.0 (Linux; U; Android 1.0; en-us; generic) AppleWebKit/525.10+ (KHTML, like Gecko) Version/3.0.4 Mobile Safari/523.12.2");
	}

	/**
	 * Plain concatenation with no slash handling, so "user/info" is appended directly after the
	 * root's trailing slash, and a leading slash would give a double slash.
	 */
	private static String buildUrl(final String uri) {
		return BASE_URL + uri;
	}

	/**
	 * params may be null; HttpRequests.fetch always passes null.
	 */
	public static void get(final String url, final RequestParams params, final AsyncHttpResponseHandler responseHandler) {
		client.get(buildUrl(url), params, responseHandler);
	}

	public static void post(final String url, final RequestParams params, final AsyncHttpResponseHandler responseHandler) {
		client.post(buildUrl(url), params, responseHandler);
	}
}
