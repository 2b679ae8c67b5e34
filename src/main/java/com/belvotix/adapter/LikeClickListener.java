/*
 * Click handler on a diary feed row that opens the like list for that diary's ugc_id, passing "0"
 * as end_id.
 */
package com.belvotix.adapter;

import android.content.Intent;
import android.view.View;

import com.belvotix.activity.play.UgcLike;
import com.belvotix.bean.BeanDiaryAndTag;

class LikeClickListener implements View.OnClickListener {
    private final int position;
    final DiaryFeedAdapter owner;

    LikeClickListener(DiaryFeedAdapter diaryFeedAdapter, int i) {
        this.owner = diaryFeedAdapter;
        this.position = i;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(this.owner.context, UgcLike.class);
        intent.putExtra("ugc_id", ((BeanDiaryAndTag) this.owner.diaries.get(position)).getDiary().ugc_id);
        // end_id travels as the String "0", not a number.
        intent.putExtra("end_id", "0");
        this.owner.context.startActivity(intent);
    }
}
