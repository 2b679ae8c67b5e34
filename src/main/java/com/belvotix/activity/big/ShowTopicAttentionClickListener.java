/*
 * Opens ShowTopicAttention for the current topic. It passes the topic's id as the string extra
 * tag_id, its favoritors count as topic_num, and a fixed label as topic_name.
 */
package com.belvotix.activity.big;

import android.content.Intent;
import android.view.View;

class ShowTopicAttentionClickListener implements View.OnClickListener {
    final ShowTopicActivity activity;

    ShowTopicAttentionClickListener(ShowTopicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {

        Intent intent = new Intent(activity,ShowTopicAttention.class);
        // Appending "" turns the id into a String, so the receiver must read tag_id as a String
        // extra.
        intent.putExtra("tag_id",activity.topic.result.id+"");
        intent.putExtra("topic_num",activity.topic.result.favoritors);
        intent.putExtra("topic_name","返回");
        activity.startActivity(intent);
    }
}
