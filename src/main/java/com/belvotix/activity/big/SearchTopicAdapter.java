/*
 * Shows SearchBigActivity's topicList as rows with an image, a formatted name and an optional
 * description. Each row keeps its child views in a TopicViewHolder stored as the view's tag, so
 * recycled rows skip findViewById. SearchItemClickListener uses this adapter's class to recognize
 * topic results.
 */
package com.belvotix.activity.big;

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

class SearchTopicAdapter extends BaseAdapter {
    final SearchBigActivity activity;

    SearchTopicAdapter(SearchBigActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return activity.topicList.size();
    }

    @Override
    public Object getItem(int i) {
        return activity.topicList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        View v;
        TopicViewHolder holder;
        // A new row gets its holder through setTag. A recycled row must already carry one, because
        // getTag is cast back to TopicViewHolder.
        if(view==null){
            holder = new TopicViewHolder();
            v = View.inflate(activity, R.layout.search_tag_list_item_layout, null);

            holder.title = (EmojiTextView) v.findViewById(R.id.tag_title);
            holder.description = (TextView) v.findViewById(R.id.tag_description);
            holder.image = (ImageView) v.findViewById(R.id.tag_image_id);
            v.setTag(holder);
        }else{
            v = view;
            holder = (TopicViewHolder) v.getTag();
        }
        // The image address is the fixed image host, then image_url, then ".jpg". It is loaded
        // with thumbnailOptions rather than the brand lists' imageOptions.
        StringBuilder builder = new StringBuilder("http://cdn.example/").append(activity.topicList.get(i).image_url)
                .append(".jpg");
        ImageLoader.getInstance().displayImage(builder.toString(), holder.image, activity.thumbnailOptions);
        holder.title.setText(StringUtil.formatTopicName(activity.topicList.get(i).name));
        // An empty or null description is hidden with GONE. Otherwise VISIBLE is set again,
        // because a recycled row may have been hidden for an earlier topic.
        if (!TextUtils.isEmpty(activity.topicList.get(i).description)){
            holder.description.setVisibility(View.VISIBLE);
            holder.description.setText(activity.topicList.get(i).description);
        }else{
            holder.description.setVisibility(View.GONE);
        }
        return v;
    }
}
