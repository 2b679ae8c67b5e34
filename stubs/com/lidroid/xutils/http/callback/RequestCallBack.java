// Stands in for xUtils 2 (com.lidroid.xutils, not served): the callback of HttpUtils requests, run on the main thread.
package com.lidroid.xutils.http.callback;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

/**
 * There is no onStart or onCancelled hook here, unlike xUtils' RequestCallBack.
 */
public abstract class RequestCallBack<T> {

	/** Progress: total bytes (-1 if unknown) and bytes done so far. */
	public void onLoading(long total, long current, boolean isUploading) {
	}

	public abstract void onSuccess(ResponseInfo<T> responseInfo);

	public abstract void onFailure(HttpException error, String msg);
}
