/*
 * Click handler on a diary feed row that opens the comment screen for that diary's ugc_id; it also
 * passes the row's position and a false flag to that screen.
 */
package com.belvotix.adapter;

import android.content.Intent;
import android.view.View;

import com.belvotix.activity.play.UgcCommentActivity;
import com.belvotix.bean.BeanDiaryAndTag;

class CommentClickListener2 implements View.OnClickListener {
    private final int position;
    final DiaryFeedAdapter owner;

    CommentClickListener2(DiaryFeedAdapter diaryFeedAdapter, int i) {
        this.owner = diaryFeedAdapter;
        this.position = i;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(this.owner.context, UgcCommentActivity.class);
        intent.putExtra("ugc_id", ((BeanDiaryAndTag) this.owner.diaries.get(position)).getDiary().ugc_id);
        // The position travels as a String, so the receiving screen must read it with a string
        // getter rather than an int one.
        intent.putExtra("ugcposition", String.valueOf(position));
        intent.putExtra("flag", false);
        this.owner.context.startActivity(intent);
    }
}
