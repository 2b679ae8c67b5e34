/*
 * Adapts the library's text response callbacks to a ResponseListener for GET requests: on success
 * the decoded body goes to onResult.
 */
package com.belvotix.network;

import com.loopj.android.http.TextHttpResponseHandler;

import org.apache.http.Header;

class GetResponseHandler extends TextHttpResponseHandler {
	
	/**
	 * Supplied per request and kept for that request's lifetime.
	 */
	private final ResponseListener listener;
	
	GetResponseHandler(ResponseListener listener) {
		this.listener = listener;
	}

	@Override
	public void onFailure(int statusCode, Header[] headers,
			String responseString, Throwable throwable) {
		
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers,
			String responseString) {
		listener.onResult(responseString);
	}

}
