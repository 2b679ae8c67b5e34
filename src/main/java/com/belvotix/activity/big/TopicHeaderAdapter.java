/*
 * Supplies ShowTopicActivity's one header row and picks its layout from whether the topic has any
 * diaries. With none, a topic whose is_hot is 1 gets one layout and any other topic gets a default
 * layout. With diaries, a grid of their thumbnails is built through a new TopicImageAdapter.
 */
package com.belvotix.activity.big;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.belvotix.R;
import com.belvotix.ui.MyGridView;

class TopicHeaderAdapter extends BaseAdapter {
    final ShowTopicActivity activity;
    private TopicImageAdapter adapter;

    TopicHeaderAdapter(ShowTopicActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return 1;
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        View v;
        // The passed view is never reused. A fresh header is inflated on each call, so the layout
        // matches the current ugcItems count.
        if (activity.ugcItems.size() == 0) {
            if (activity.topic.result.is_hot == 1) {
                v = View.inflate(activity, R.layout.topic_header_layout, null);
            } else {
                v = View.inflate(activity, R.layout.topic_defalut_header_layout, null);
            }
        } else {
            v = View.inflate(activity, R.layout.topic_defalut_header_layout2, null);
            MyGridView gridView = (MyGridView) v.findViewById(R.id.topic_member_grid);
            // A new grid adapter is made with each header and stored in the field, replacing the
            // previous one.
            adapter = new TopicImageAdapter(activity);
            gridView.setAdapter(adapter);

        }
        return v;
    }


}
