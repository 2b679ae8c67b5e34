/*
 * Binds AddTopicActivity's search results to list rows, reusing recycled rows through
 * TopicViewHolder. Each row loads a remote thumbnail with ImageLoader, shows the name through
 * StringUtil.toEmojiText, and shows the description only when it is non-empty.
 */
package com.belvotix.activity.publish;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.belvotix.R;
import com.belvotix.ui.widget.EmojiTextView;
import com.belvotix.util.StringUtil;

class TopicListAdapter extends BaseAdapter {

    final AddTopicActivity activity;

    TopicListAdapter(AddTopicActivity arg0) {
        super();
        this.activity = arg0;
    }

    @Override
    public int getCount() {
        return activity.searchResults.size();
    }

    @Override
    public Object getItem(int position) {
        return activity.searchResults.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids change when results are replaced.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TopicViewHolder holder;
        // Inflates and looks up child views only for a new row; a recycled row brings its holder
        // in its tag.
        if (convertView == null) {
            holder = new TopicViewHolder();
            convertView = View.inflate(activity, R.layout.layout_topic_item,
                    null);
            holder.thumb = (ImageView) convertView
                    .findViewById(R.id.topic_item_thumb);
            holder.title = (EmojiTextView) convertView
                    .findViewById(R.id.topic_item_title);
            holder.description = (TextView) convertView
                    .findViewById(R.id.topic_item_description);
            convertView.setTag(holder);
        } else {
            holder = (TopicViewHolder) convertView.getTag();
        }
        // The image address is a fixed host followed by the result's image_url and .jpg, loaded
        // asynchronously with the activity's display options.
        ImageLoader.getInstance().displayImage(
                "http://images.example/"
                        + activity.searchResults.get(position).image_url
                        + ".jpg", holder.thumb, activity.imageOptions);

        holder.title.setText(StringUtil
                .toEmojiText(activity.searchResults.get(position).name));
        // Visibility is set in both branches because rows are recycled; a row hidden for an empty
        // description would otherwise stay hidden for the next result.
        if (TextUtils
                .isEmpty(activity.searchResults.get(position).description)) {
            holder.description.setVisibility(View.GONE);
        } else {
            holder.description.setVisibility(View.VISIBLE);
            holder.description
                    .setText(activity.searchResults.get(position).description);
        }
        return convertView;
    }

}
