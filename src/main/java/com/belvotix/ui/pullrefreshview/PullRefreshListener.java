/*
 * The contract between a PullRefreshView and the screen that loads its data. Each call passes the
 * view in, so the handler can end the matching refresh state on it.
 */
package com.belvotix.ui.pullrefreshview;

import android.view.View;

/**
 * Called by a PullRefreshView: onRefresh when the user pulls down past the header, onLoadMore when
 * the list reaches its end. The caller ends each with onPullDownRefreshComplete /
 * onPullUpRefreshComplete.
 */
public interface PullRefreshListener<T extends View> {
	void onRefresh(PullRefreshView<T> refreshView);

	void onLoadMore(PullRefreshView<T> refreshView);
}
