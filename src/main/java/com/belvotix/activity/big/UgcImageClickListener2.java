/*
 * Opens ShowOneBrandUgcActivity at the tapped thumbnail's position. It shares the whole ugcItems
 * list through AppGlobals.diaryTags and sends the activity's returnLabel as brand_name.
 */
package com.belvotix.activity.big;

import android.content.Intent;
import android.view.View;

import com.belvotix.AppGlobals;

class UgcImageClickListener2 implements View.OnClickListener {
    final TopicImageAdapter adapter;
    private final int position;

    UgcImageClickListener2(TopicImageAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // resumed is cleared after launching, so further taps do nothing until the activity sets
        // it again. This keeps a quick second tap from opening a second screen.
        if(adapter.activity.resumed){
            Intent ugcIntent = new Intent(adapter.activity, ShowOneBrandUgcActivity.class);
            ugcIntent.putExtra("brand_name", adapter.activity.returnLabel);
            ugcIntent.putExtra("position", position);
            // The list is shared through a static field, not an extra, so it must be set before
            // startActivity.
            AppGlobals.diaryTags = adapter.activity.ugcItems;
            adapter.activity.startActivity(ugcIntent);
            adapter.activity.resumed = false;
        }

    }
}
