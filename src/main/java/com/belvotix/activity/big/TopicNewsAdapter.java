/*
 * Builds one row per entry of the activity's newsList. Each row shows the entry's text fields and
 * loads its thumbnail through the shared ImageLoader with the activity's display options.
 */
package com.belvotix.activity.big;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.belvotix.R;
import com.belvotix.bean.TopicNews.TopicNewsInfo;
import com.belvotix.util.ImageUrl;

/**
 * Rows of the topic news list: thumbnail, title, source and release time.
 */
class TopicNewsAdapter extends BaseAdapter {
	final TopicNewsListActivity activity;

	TopicNewsAdapter(TopicNewsListActivity activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		// The count and the rows both read activity.newsList, so the list must only change on the
		// main thread, followed by notifyDataSetChanged.
		return activity.newsList.size();
	}

	@Override
	public Object getItem(int position) {
		return activity.newsList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		// A recycled row is reused and all of its views are overwritten below, so no old text
		// stays behind.
		if (view == null) {
			view = View.inflate(activity, R.layout.topic_news_item_list, null);
		}
		TopicNewsInfo info = activity.newsList.get(position);
		ImageView thumb = (ImageView) view.findViewById(R.id.topic_news_item_list_iv);
		((TextView) view.findViewById(R.id.topic_news_item_list_tv_title)).setText(info.title);
		((TextView) view.findViewById(R.id.topic_news_item_list_tv_from)).setText(info.from);
		((TextView) view.findViewById(R.id.topic_news_item_list_tv_time)).setText(info.release_time);
		// The stored thumb path goes through ImageUrl.toImageUrl before loading. The loader also
		// sets the image on a recycled view, replacing the previous row's picture.
		ImageLoader.getInstance().displayImage(ImageUrl.toImageUrl(info.thumb_image_url), thumb,
				activity.thumbnailOptions);
		return view;
	}
}
