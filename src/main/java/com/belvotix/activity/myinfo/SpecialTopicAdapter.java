/*
 * Adapter for LikeSpecialTopic that shows each entry of the activity's topics list with its title,
 * short description and image, loaded through the activity's image loader and display options.
 */
package com.belvotix.activity.myinfo;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvotix.R;
import com.belvotix.bean.SpecialTopicInfo;

class SpecialTopicAdapter extends BaseAdapter {
    final LikeSpecialTopic activity;

    SpecialTopicAdapter(LikeSpecialTopic activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return this.activity.topics.size();
    }

    @Override
    public Object getItem(int position) {
        // getItem returns null and getItemId returns 0 for every position.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // With an empty list this branch inflates a separate layout instead of a topic row. Since
        // getCount then returns 0, the list has no position to request.
        if (this.activity.topics.size() == 0) {
        	convertView = View.inflate(this.activity, R.layout.showlistview, null);
        } else {
            // A reused convertView is expected to be a special_list row with the icon, titles and
            // descs views.
            if (convertView == null) {
                convertView = View.inflate(this.activity, R.layout.special_list, null);
            }
            ImageView imageView = (ImageView) convertView.findViewById(R.id.icon);
            TextView titleText = (TextView) convertView.findViewById(R.id.titles);
            TextView descText = (TextView) convertView.findViewById(R.id.descs);
            titleText.setText(((SpecialTopicInfo.SpecialTopicInfos) this.activity.topics.get(position)).title);
            descText.setText(((SpecialTopicInfo.SpecialTopicInfos) this.activity.topics.get(position)).short_description);
            // The image URL is the fixed API host prefix, then image_url, then .jpg; for example,
            // an image_url of 12 becomes that prefix plus 12.jpg.
            this.activity.imageLoader.displayImage(new StringBuilder("http://api.app.example/").append(((SpecialTopicInfo.SpecialTopicInfos) this.activity.topics.get(position)).image_url).append(".jpg").toString(), imageView, this.activity.displayOptions);
        }
        return convertView;
    }
}
