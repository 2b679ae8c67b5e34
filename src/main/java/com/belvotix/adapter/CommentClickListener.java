/*
 * Starts UgcCommentActivity for one diary in the feed, or opens login when the user id is "0". The
 * intent carries the diary's ugc_id, the row position and a true flag.
 */
package com.belvotix.adapter;

import android.content.Intent;
import android.view.View;

import com.belvotix.AppGlobals;
import com.belvotix.activity.play.UgcCommentActivity;
import com.belvotix.util.AppNavigator;

class CommentClickListener implements View.OnClickListener {
    private final int position;
    final DiaryFeedAdapter adapter;

    CommentClickListener(DiaryFeedAdapter diaryfeedadapter, int position) {
        adapter = diaryfeedadapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (AppGlobals.userId.equals("0")) {
            AppNavigator.startLogin(adapter.context);
        } else {
            if (AppGlobals.userId.equals("0")) {
                AppNavigator.startLogin(adapter.context);
            } else {
                Intent intent = new Intent(adapter.context, UgcCommentActivity.class);
                intent.putExtra("ugc_id", adapter.diaries.get(position).getDiary().ugc_id);
                // The position goes as a String, e.g. row 3 becomes "3", so the receiver has to
                // read it as a string extra.
                intent.putExtra("ugcposition", position + "");
                intent.putExtra("flag", true);
                adapter.context.startActivity(intent);
            }
        }
    }

}
