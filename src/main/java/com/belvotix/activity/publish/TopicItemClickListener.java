/*
 * Adds a tapped search result's name to the selected topics unless containsTopic reports it
 * already there, then refreshes the selection view.
 */
package com.belvotix.activity.publish;

import android.view.View;
import android.widget.AdapterView;

class TopicItemClickListener implements AdapterView.OnItemClickListener {

    final AddTopicActivity activity;

    TopicItemClickListener(AddTopicActivity arg0) {
        super();
        this.activity = arg0;
    }

    @Override
    public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
        if (!activity.containsTopic(activity.searchResults.get(arg2).name)) {
            // addFirst places the newest pick at the top of the list.
            activity.selectedTopics.addFirst(
                    activity.searchResults.get(arg2).name);

            activity.refreshSelected();
        }
    }

}
