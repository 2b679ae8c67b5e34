/*
 * Handles load-more for the recommendation list by requesting the page that follows the last
 * loaded item.
 */
package com.belvotix.activity;

import android.widget.ListView;

import com.belvotix.AppGlobals;
import com.belvotix.ui.pullrefreshview.PullRefreshListener;
import com.belvotix.ui.pullrefreshview.PullRefreshView;

class RecommendRefreshListener implements PullRefreshListener<ListView> {
	final RecommendActivity activity;

	RecommendRefreshListener(RecommendActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh(PullRefreshView<ListView> refreshView) {

	}

	@Override
	public void onLoadMore(PullRefreshView<ListView> refreshView) {
		// User 42 with a last rec_id of 917 gives
		// find_more_recommend_friend?user_id=42&end_id=917; results must hold at least one entry.
		activity.requestLatest("find_more_recommend_friend?user_id=" + AppGlobals.userId + "&end_id="
				+ activity.results.get(activity.results.size() - 1).rec_id);
	}
}
