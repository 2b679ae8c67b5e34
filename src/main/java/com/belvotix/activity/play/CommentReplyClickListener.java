/*
 * When a comment's avatar is tapped, opens the public profile of that comment's author. The
 * comment is read from the adapter's activity at click time, using the list position captured when
 * the row was bound.
 */
package com.belvotix.activity.play;

import android.view.View;

import com.belvotix.bean.UgcCommentInfo;
import com.belvotix.util.AppNavigator;

class CommentReplyClickListener implements View.OnClickListener {
    final UgcCommentAdapter adapter;
    private final int position;

    CommentReplyClickListener(UgcCommentAdapter commentAdapter, int position) {
        this.adapter = commentAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View paramView) {
        AppNavigator.startPersonalPublic(this.adapter.activity,
                ((UgcCommentInfo) this.adapter.activity.comments
                        .get(this.position)).user_id, "返回");
    }
}
