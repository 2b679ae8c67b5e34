/*
 * Scroll-load listener for ShowTopicActivity that requests the next page of topic diaries, keyed
 * by the ugc_id of the last item in ugcItems. Pull-down refresh does nothing.
 */
package com.belvotix.activity.big;

import android.widget.ListView;

import com.belvotix.bean.BeanDiaryAndTag;
import com.belvotix.ui.pullrefreshview.PullRefreshListener;
import com.belvotix.ui.pullrefreshview.PullRefreshView;

class TopicLoadMoreListener implements PullRefreshListener<ListView> {
	final ShowTopicActivity activity;

	TopicLoadMoreListener(ShowTopicActivity showTopicActivity) {
		this.activity = showTopicActivity;
	}

	@Override
	public void onRefresh(PullRefreshView<ListView> arg0) {
	}

	@Override
	public void onLoadMore(PullRefreshView<ListView> arg0) {
		// An empty list has no last item to page from, so no request is made. topic must already
		// be loaded, because its id is read.
		if (activity.ugcItems.size() > 0)
			activity
					.requestTopicUgc(
							activity.topicName,
							activity.topic.result.id+"",
							((BeanDiaryAndTag) activity.ugcItems
									.get(activity.ugcItems.size() - 1))
									.getDiary().ugc_id+"");
	}

}
