/*
 * Fills the topic header grid with one square thumbnail for each entry in
 * ShowTopicActivity.ugcItems. Each thumbnail opens the diary view through UgcImageClickListener2.
 */
package com.belvotix.activity.big;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.belvotix.AppGlobals;
import com.belvotix.util.AppUtils;

class TopicImageAdapter extends BaseAdapter {

    final ShowTopicActivity activity;

    TopicImageAdapter(ShowTopicActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return activity.ugcItems.size();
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
        ImageView image;
        // A recycled view is reused as the ImageView. Its size, image and listener are all set
        // again below.
        if (view != null) {
            image = (ImageView) view;
        } else {
            image = new ImageView(activity);
        }
        // three square thumbnails per row
        int width = (AppGlobals.selectedTab / 3) - AppUtils.dpToPx(activity, 1f);
        image.setLayoutParams(new AbsListView.LayoutParams(width, width));
        // The thumbnail address is the fixed image host, then the diary's thumb_image_url, then
        // ".jpg".
        StringBuilder builder = new StringBuilder("http://cdn.example/").append(activity.ugcItems.get(i)
                .getDiary().thumb_image_url).append(".jpg");
        ImageLoader.getInstance().displayImage(builder.toString(), image, activity.thumbnailOptions);
        image.setOnClickListener(new UgcImageClickListener2(this, i));
        return image;
    }
}
