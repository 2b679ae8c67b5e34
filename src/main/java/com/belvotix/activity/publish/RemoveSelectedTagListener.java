/*
 * Confirm handler that removes the topic at the captured index from AddTopicActivity's selected
 * list, reaching the activity through TopicDeleteClickListener, then refreshes the selection view.
 */
package com.belvotix.activity.publish;

import android.content.DialogInterface;

class RemoveSelectedTagListener implements DialogInterface.OnClickListener {

    private final int position;
    final TopicDeleteClickListener listener;

    RemoveSelectedTagListener(TopicDeleteClickListener listener, int position) {
        super();
        this.listener = listener;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface arg0, int arg1) {
        this.listener.activity.selectedTopics.remove(this.position);
        this.listener.activity.refreshSelected();
    }
}
