/*
 * Callback that receives a successful response body as text.
 */
package com.belvotix.network;

public interface ResponseListener {

	void onResult(String response);
}
