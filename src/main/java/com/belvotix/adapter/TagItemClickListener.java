/*
 * Handles clicks on a row's topic and place strip; the clicked position indexes the same list the
 * strip's adapter shows. A type 0 entry opens the topic screen with its topic name and a
 * back-label string. A type 1 entry opens the map screen with its latitude, longitude and place
 * name, and any other type does nothing.
 */
package com.belvotix.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.belvotix.activity.big.ShowTopicActivity;
import com.belvotix.activity.play.MapActivity;
import com.belvotix.bean.TagAndGpsInfo;

import java.util.List;

class TagItemClickListener implements AdapterView.OnItemClickListener {
    private final List tags;
    final DiaryFeedAdapter adapter;

    TagItemClickListener(DiaryFeedAdapter adapter, List tags) {
        this.adapter = adapter;
        this.tags = tags;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent i_topic;
        // The entries come from buildTagsAndGps, which produces only types 0 and 1.
        switch (((TagAndGpsInfo) tags.get(position)).type) {
            case 0:
                i_topic = new Intent(adapter.context, ShowTopicActivity.class);
                i_topic.putExtra("topicName", ((TagAndGpsInfo) tags.get(position)).topic);
                i_topic.putExtra("pagerName", "返回");
                adapter.context.startActivity(i_topic);
                break;
            case 1:
                Intent myintent = new Intent(adapter.context, MapActivity.class);
                myintent.putExtra("latitude", ((TagAndGpsInfo) tags.get(position)).latitude);
                myintent.putExtra("longitude", ((TagAndGpsInfo) tags.get(position)).longitude);
                myintent.putExtra("place", ((TagAndGpsInfo) tags.get(position)).place);
                adapter.context.startActivity(myintent);
                break;
        }
    }

}
