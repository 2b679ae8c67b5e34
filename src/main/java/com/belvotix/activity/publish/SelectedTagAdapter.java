/*
 * Lists the topics picked in AddTopicActivity, reading straight from its selectedTopics list so
 * that each notify shows the list's current contents.
 */
package com.belvotix.activity.publish;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.belvotix.R;
import com.belvotix.ui.widget.EmojiTextView;
import com.belvotix.util.StringUtil;

class SelectedTagAdapter extends BaseAdapter {

    final AddTopicActivity activity;

    SelectedTagAdapter(AddTopicActivity arg0) {
        super();
        this.activity = arg0;
    }

    @Override
    public int getCount() {
        return activity.selectedTopics.size();
    }

    @Override
    public Object getItem(int position) {
        return activity.selectedTopics.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call and convertView is not reused, so no state carries
        // over between rows.
        convertView = View.inflate(activity, R.layout.layout_selected_topic,
                null);
        EmojiTextView titleView = (EmojiTextView) convertView
                .findViewById(R.id.selected_topic_title);
        EmojiTextView descriptionView = (EmojiTextView) convertView
                .findViewById(R.id.selected_topic_description);
        // The shared layout has a description line; hiding it leaves only the title.
        descriptionView.setVisibility(View.GONE);
        // Each entry's toString passes through StringUtil.toEmojiText before it reaches the
        // EmojiTextView.
        titleView.setText(StringUtil.toEmojiText(
                activity.selectedTopics.get(position).toString()));

        return convertView;
    }



}
