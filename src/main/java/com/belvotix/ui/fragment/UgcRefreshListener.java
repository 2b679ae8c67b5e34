/*
 * Pull-to-refresh handler for the diary list. A pull reloads from the top with end_id=0 and passes
 * true, while load-more asks for entries after the last loaded diary and passes false.
 */
package com.belvotix.ui.fragment;

import android.widget.ListView;

import com.belvotix.AppGlobals;
import com.belvotix.ui.pullrefreshview.PullRefreshListener;
import com.belvotix.ui.pullrefreshview.PullRefreshView;

/**
 * 日记下拉刷新监听器
 */
class UgcRefreshListener implements PullRefreshListener<ListView> {

	final UgcFragment fragment;
	
	UgcRefreshListener(UgcFragment fragment) {
		this.fragment = fragment;
	}
	
	/**
	 * Both branches build the same request, so homeSwitch has no effect here; end_id=0 loads from
	 * the top.
	 */
	@Override
	public void onRefresh(PullRefreshView<ListView> refreshView) {
		
		// 下拉刷新时从头加载分享
		if (AppGlobals.homeSwitch == 0) {
			fragment.loadDiaries("top_page_diary_get.php?user_id="+AppGlobals.userId+"&end_id=0&switch="+AppGlobals.ugcSwitch+"&friend_recommend=1&recommended_friend=0", true);
		} else {
			fragment.loadDiaries("top_page_diary_get.php?user_id="+AppGlobals.userId+"&end_id=0&switch="+AppGlobals.ugcSwitch+"&friend_recommend=1&recommended_friend=0", true);
		}
				
	}

	@Override
	public void onLoadMore(PullRefreshView<ListView> refreshView) {

		// 上翻式分享加载更多
		fragment.loadDiaries("top_page_diary_get.php?user_id="+AppGlobals.userId+"&end_id="+fragment.diaries.get(fragment.diaries.size()-1).ugc_id+"&switch="+AppGlobals.ugcSwitch+"&friend_recommend=1&recommended_friend=0", false);
	}
}
