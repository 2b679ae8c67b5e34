/*
 * Connects the pull-to-refresh list on the UgcLike screen to paging. Pull-down refresh does
 * nothing, while load-more asks for the next page of fans of the same item.
 */
package com.belvotix.activity.play;

import android.widget.ListView;

import com.belvotix.bean.FriendAndFansInfo;
import com.belvotix.ui.pullrefreshview.PullRefreshListener;
import com.belvotix.ui.pullrefreshview.PullRefreshView;

class UgcLikeLoadMoreListener implements PullRefreshListener<ListView> {
    final UgcLike ugcLike;

    UgcLikeLoadMoreListener(UgcLike paramUgcLike) {
        this.ugcLike = paramUgcLike;
    }

    @Override
    public void onRefresh(PullRefreshView<ListView> refreshView) {
    }

    @Override
    public void onLoadMore(PullRefreshView<ListView> refreshView) {
        // The rec_id of the last fan already loaded serves as the paging cursor. fansList must be
        // non-empty here, because size() - 1 on an empty list gives index -1.
        this.ugcLike.loadFans(this.ugcLike.ugcId, ((FriendAndFansInfo) this.ugcLike.fansList
                .get(-1 + this.ugcLike.fansList.size())).rec_id);
    }
}
